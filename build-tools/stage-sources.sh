#!/usr/bin/env bash
# Copies src/main/java to target/main-sources, leaving out the files and folders given as
# arguments (paths under src/main/java): the files that stay in the tree but out of the build.
set -euo pipefail
out=target/main-sources
rm -rf "$out" target/maven-status/maven-compiler-plugin/compile
mkdir -p "$out"
excludes=()
for path in "$@"; do excludes+=(--exclude="./$path"); done
tar -C src/main/java "${excludes[@]}" -cf - . | tar -C "$out" -xpf -
