#!/usr/bin/env bash
# Build step (run by the pom): puts every unpacked AAR's classes on the class path, links src/main/res with
# every AAR's res through Debian's aapt, and writes R.java for the app and each library package, the resource
# apk and Robolectric's test_config.properties.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/aar-test-classes" "$target/generated-sources/r"
res_args=(-S "$base/src/main/res")
packages=()
for file in "$target"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  aar="$target/aars/$name/"
  if [ ! -d "$aar" ]; then
    mkdir -p "$aar" && unzip -qo "$file" -d "$aar"
    # this aapt reads ids declared as <item type="id">, not the newer <id> form
    find "$aar" -path '*/res/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} +
  fi
  dest="$target/classes"
  case "$name" in monitor-*|espresso-*) dest="$target/aar-test-classes" ;; esac
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && (cd "$dest" && unzip -qo "$jar" -x 'META-INF/*' 2>/dev/null || unzip -qo "$jar")
  done
  [ "$dest" = "$target/classes" ] || continue
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"
# the first commit holds the app's Manifest class
rm -f "$target/generated-sources/r/com/miberix/seyirmobile/Manifest.java"
