#!/bin/bash
# Generate-sources step of pom.xml: puts the unpacked AARs' classes on the class path (in the classes folder),
# runs Debian's aapt over the app's and the AARs' resources to write the R classes and the resource package,
# and tells Robolectric where that package is (com/android/tools/test_config.properties).
set -euo pipefail
BUILD="$1"
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
CLASSES="$BUILD/classes"
GEN="$BUILD/generated-sources/r"
mkdir -p "$CLASSES/com/android/tools" "$GEN"

RES_ARGS=(-S "$ROOT/src/main/res")
PACKAGES=(com.sollelia.sollelia.module.lib.core com.sollelia.sollelia.module.home com.sollelia.sollelia.module.explore
          com.sollelia.sollelia.module.pay com.sollelia.sollelia.module.product com.sollelia.sollelia.module.user
          com.seltadex.sdk.v2)
for file in "$BUILD"/aar/*.aar; do
  aar="${file%.aar}"
  [ "$file" -nt "$aar" ] && rm -rf "$aar" && unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$CLASSES"
  for jar in "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$CLASSES"; done
  if [ -d "$aar/res" ] && [ -f "$aar/AndroidManifest.xml" ]; then
    RES_ARGS+=(-S "$aar/res")
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done

EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" -A "$ROOT/src/main/assets" \
  -I "$FRAMEWORK" -J "$GEN" -F "$BUILD/resources.ap_" --extra-packages "$EXTRA"

cat > "$CLASSES/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$BUILD/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.sollelia.sollelia
PROPS
