#!/usr/bin/env bash
# Builds the stand-in of the native library `native-lib` (stubs/native) for this machine.
set -euo pipefail
java_home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p target/native
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
  -o target/native/libnative-lib.so stubs/native/native-lib.c
