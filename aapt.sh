#!/bin/bash
# Run from exec-maven-plugin at generate-sources (cwd = project dir). Needs: unzip, aapt, android-framework-res.
# 1) unzip every AAR copied by maven-dependency-plugin into target/aar/{main,test}/<groupId.artifactId>.aar
# 2) put each AAR's classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test-only)
# 3) aapt: app res + all AAR res -> R.java for the app + every AAR package, and target/app.ap_ for Robolectric
# 4) write com/android/tools/test_config.properties (Robolectric 4.18.1 reads only these 3 keys; assets ride in the .ap_)
set -euo pipefail
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
T=$PWD/target; APP=$PWD/src/main
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$APP/AndroidManifest.xml" | head -1)
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/assets"
RES=(-S "$APP/res"); EXTRA=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in "$T"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"; fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
    [ $scope = test ] && continue
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
    [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/assets/"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && EXTRA+=("$p")
  done
done
[ -d "$APP/assets" ] && cp -r "$APP/assets/." "$T/assets/"
EXTRA=$(printf '%s\n' "${EXTRA[@]}" | sort -u | paste -sd: -)
# app res first: the first -S wins; the others are overlays (--auto-add-overlay lets them add new names)
aapt package -f -m --auto-add-overlay -M "$APP/AndroidManifest.xml" "${RES[@]}" -A "$T/assets" \
  -I "$FW" --extra-packages "$EXTRA" -J "$T/generated-sources/r" -F "$T/app.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$APP/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=$PKG
P
