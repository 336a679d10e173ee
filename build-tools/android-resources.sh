#!/usr/bin/env bash
# Unpacks the AAR dependencies (copied to target/aar by maven-dependency-plugin) onto the
# classpath and makes R and the binary resources with Debian's aapt.
# Usage: android-resources.sh <framework-res.apk>
set -euo pipefail
framework_res=$1
target=target
unpacked=$target/aar-unpacked
mkdir -p "$unpacked" "$target/classes" "$target/generated-sources/r"

res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
      unzip -qq -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    fi
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d "$target/classes" -x 'META-INF/*'
    done
    # aapt v1 wants <item type="id" name="x"/> where AARs write <id name="x"/>
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec \
        sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" \
  -A src/main/assets \
  -I "$framework_res" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" \
  --extra-packages "$extra"
