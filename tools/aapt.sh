#!/usr/bin/env bash
# aapt.sh MAIN_DIR AAR_DIR OUT_DIR [extra aapt args]
# Runs Debian's aapt (v1) over MAIN_DIR/res (+ MAIN_DIR/assets) and every AAR's res/, writing
#   OUT_DIR/generated-sources/r/**/R.java  (the app's R, and one R per library package via --extra-packages)
#   OUT_DIR/resources.ap_                  (binary resources, assets and compiled manifest, loaded by Robolectric)
#   OUT_DIR/test-config/com/android/tools/test_config.properties
set -euo pipefail
main=$(cd "$1" && pwd); aars=$(cd "$2" && pwd); out=$3; shift 3
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw missing: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$out"; out=$(cd "$out" && pwd)
manifest="$main/AndroidManifest.xml"
apk="$out/resources.ap_"
tools=$(cd "$(dirname "$0")" && pwd)
assets=()
[ -d "$main/assets" ] && assets=(-A "$main/assets")
# skip if nothing changed since the last run
if [ -f "$apk" ] && [ -z "$(find "$main/res" "$manifest" "${assets[@]:1}" "$aars" "$tools/aapt.sh" "$tools/filter-res.py" -newer "$apk" -print -quit)" ]; then exit 0; fi

filtered="$out/aar-res"           # filtered copies of library res dirs (see filter-res.py)
rm -rf "$filtered" "$out/generated-sources/r"; mkdir -p "$filtered" "$out/generated-sources/r"
args=(-S "$main/res")
pkgs=()
for d in "$aars"/*/; do
  name=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # an R class only for libraries that have resources (empty R.txt: the library's code has no R references)
  [ -n "$pkg" ] && { [ -s "$d/R.txt" ] || [ ! -e "$d/R.txt" ]; } && pkgs+=("$pkg")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  mkdir -p "$filtered/$name"; cp -r "$d/res" "$filtered/$name/"
  args+=(-S "$filtered/$name/res")
done
python3 "$tools/filter-res.py" "$filtered"/*/res
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I "$fw" "${args[@]}" "${assets[@]}" \
  -J "$out/generated-sources/r" -F "$apk" \
  --extra-packages "$extra" "$@"
mkdir -p "$out/test-config/com/android/tools"
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
PROPS
