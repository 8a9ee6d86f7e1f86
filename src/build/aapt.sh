#!/bin/bash
# 1. unzips every .aar that maven-dependency-plugin copied under <build>/aar and
#    <build>/aar-test into a directory beside it (foo-1.0.aar -> foo-1.0/);
# 2. runs Debian's aapt (v1) over the app's res/ plus every AAR's res/, writing
#    R.java for the app and for every AAR package that has resources
#    (--extra-packages) and the resource package <build>/resources.ap_ that
#    Robolectric loads (test_config.properties: android_resource_apk).
# The app's Manifest class is in src/main/java: aapt's copy is dropped.
# usage: aapt.sh <project basedir> <build dir> <framework-res.apk>
set -euo pipefail
base=$1; out=$2; fw=$3

for t in aapt unzip; do
  command -v $t >/dev/null || { echo "aapt.sh: $t missing: run src/build/install-deps.sh (aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$fw" ] || { echo "aapt.sh: $fw missing: apt-get install android-framework-res" >&2; exit 1; }

for f in $(find "$out/aar" "$out/aar-test" -name '*.aar' 2>/dev/null); do
  d=${f%.aar}
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; unzip -q -o "$f" -d "$d"
  fi
done

args=(-S "$base/src/main/res")
pkgs=()
while IFS= read -r mf; do
  d=$(dirname "$mf")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$mf" | head -n1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    args+=(-S "$d/res")
  fi
  # R.txt lists the R fields the library's classes use; empty: no R class needed
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then
    pkgs+=("$pkg")
  fi
done < <(find "$out/aar" -name AndroidManifest.xml | sort)

if [ -d "$base/src/main/assets" ]; then args+=(-A "$base/src/main/assets"); fi

gen="$out/generated-sources/r"
mkdir -p "$gen"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$fw" \
  "${args[@]}" \
  -J "$gen" \
  ${extra:+--extra-packages "$extra"} \
  -F "$out/resources.ap_"
rm -f "$gen/com/fenlera/xiaolai/Manifest.java"
