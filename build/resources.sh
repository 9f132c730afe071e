#!/usr/bin/env bash
# Unpacks the AARs, compiles all resources with aapt into R and a resource apk, and writes the
# R classes of the libraries and Robolectric's test_config.properties.
# Usage: bash build/resources.sh <target dir> <framework-res.apk>
set -euo pipefail
T=$1; FW=$2; APP=com.pellenex.amazertvapp
mkdir -p "$T/aars" "$T/classes" "$T/test-aar-classes" "$T/gen-res/values" "$T/generated-sources/r" \
  "$T/test-classes/com/android/tools"

unpack() { # $1 = aar, $2 = where its classes go
  local d="$T/aars/$(basename "$1" .aar)"
  [ -f "$d/.done" ] && return
  rm -rf "$d"; unzip -qo "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*' || true; done
  if [ -d "$d/res" ]; then # what aapt 10 can't read in newer library resources
    find "$d/res" -path '*/values*/*.xml' -exec perl -0pi -e \
      's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="$1"#g' {} +
  fi
  touch "$d/.done"
}
for a in "$T"/aar-files/main/*.aar; do unpack "$a" "$T/classes"; done
for a in "$T"/aar-files/test/*.aar; do [ -f "$a" ] && unpack "$a" "$T/test-aar-classes"; done

resdirs=(src/main/res)
libs=()
for a in "$T"/aar-files/main/*.aar; do
  d="$T/aars/$(basename "$a" .aar)"
  [ -d "$d/res" ] && libs+=("$d/res")
done
# Every @+id of all res folders, declared first so that forward @id references resolve.
{ echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' src/main/res "${libs[@]}" 2>/dev/null | sed 's#@+id/##' | sort -u \
    | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > "$T/gen-res/values/ids.xml"
rj="$T/generated-sources/r/${APP//.//}/R.java"; rm -f "$rj"
args=()
for r in "${libs[@]}"; do args+=(-S "$r"); done
for a in "$T"/aars/*/assets; do [ -d "$a" ] && args+=(-A "$a"); done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" -S src/main/res -S "$T/gen-res" \
  "${args[@]}" -J "$T/generated-sources/r" -F "$T/resources.ap_" 2>&1 | grep -v 'nothing matches overlay file' > "$T/aapt.log" || true
[ -f "$rj" ] || { cat "$T/aapt.log" >&2; echo "aapt failed (log: $T/aapt.log)" >&2; exit 1; }
# Library code reads its own R: each library package gets an R whose classes extend the app's.
sed -i 's/public static final class/public static class/' "$rj"
kinds=$(grep -oE 'public static class [a-z_]+' "$rj" | awk '{print $4}')
for m in "$T"/aars/*/AndroidManifest.xml; do
  p=$(grep -oE 'package="[^"]+"' "$m" | head -1 | cut -d'"' -f2)
  [ -z "$p" ] || [ "$p" = "$APP" ] && continue
  f="$T/generated-sources/r/${p//.//}/R.java"; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for k in $kinds; do echo "  public static class $k extends $APP.R.$k {}"; done; echo "}"; } > "$f"
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP
P
