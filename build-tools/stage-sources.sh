#!/usr/bin/env bash
# Copies src/main/java to target/main-sources, leaving out the files and folders given as
# arguments (paths under src/main/java): the files that stay in the tree but out of the build.
# Paths after "--pending" are left out too, until they compile; while a screen is pending, an empty
# activity of its name stands in for it, so the screens that start it still compile.
set -euo pipefail
out=target/main-sources
rm -rf "$out" target/maven-status/maven-compiler-plugin/compile
mkdir -p "$out"
excludes=()
skeletons=()
pending=0
for path in "$@"; do
  if [ "$path" = "--pending" ]; then pending=1; continue; fi
  excludes+=(--exclude="./$path")
  case "$pending:$path" in
    1:*/activity/Activity*_ViewBinding.java|1:*/activity/ActivityBase.java|1:*/activity/ActivityEdit.2.kt) ;;
    1:*/activity/Activity*.java|1:*/activity/Activity*.kt)
      name=$(basename "${path%.*}")
      skeletons+=("$(dirname "$path")/$name") ;;
  esac
done
tar -C src/main/java "${excludes[@]}" -cf - . | tar -C "$out" -xpf -
for skeleton in "${skeletons[@]:-}"; do
  [ -n "$skeleton" ] || continue
  pkg=$(dirname "$skeleton" | tr / .)
  printf 'package %s;\npublic class %s extends android.app.Activity {}\n' "$pkg" "$(basename "$skeleton")" > "$out/$skeleton.java"
done
