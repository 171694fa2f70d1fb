#!/bin/bash
# Unpacks the AAR dependencies (classes onto target/classes) and makes R with Debian's aapt
# from src/main/res and each AAR's res, for the manifest's package and the packages given in $2.
set -e
target="$1"; extra="$2"; base="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aar-unpacked"; mkdir -p "$aars" "$target/classes" "$target/generated-sources/r"
res_args=(); pkgs="$extra"
for aar in "$target"/aar/*.aar; do
  [ -e "$aar" ] || continue
  name="$(basename "$aar" .aar)"; dir="$aars/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*' >/dev/null 2>&1 || true
    for f in "$dir"/res/values*/*.xml; do
      [ -e "$f" ] && sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$f"
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    p="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
# Robolectric's own AARs (androidx.test monitor ...) go onto the test class path only.
for aar in "$target"/aar-test/*.aar; do
  [ -e "$aar" ] || continue
  dir="$aars/test-$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" "$target/test-classes"; unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/test-classes" -x 'META-INF/*'
  fi
done
aapt package -f -m -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" -A "$base/src/main/assets" -0 tflite "${res_args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --auto-add-overlay --extra-packages "$pkgs" -F "$target/resources.ap_"
