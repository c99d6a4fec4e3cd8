#!/bin/bash
# Build step run by Maven (generate-sources): puts the AAR dependencies' classes on the class
# paths and runs Debian's aapt to make R and the resource apk that Robolectric reads.
set -euo pipefail
TARGET="$1"
BASE="$(cd "$(dirname "$0")/.." && pwd)"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
EXPLODED="$TARGET/aars/exploded"

explode() { # $1 = folder of AARs, $2 = class folder they go to
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    local dir="$EXPLODED/$(basename "$aar" .aar)"
    if [ ! -f "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      (cd "$dir" && unzip -qo "$aar")
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$2" && { unzip -qqo "$jar" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; })
      done
      touch "$dir/.done"
    fi
  done
}
explode "$TARGET/aars/main" "$TARGET/classes"
explode "$TARGET/aars/test" "$TARGET/test-classes"

# R for the app, for its second package and for every library package whose resources or
# classes name an R class.
packages="gov.michigan.msp.michiganstatepolice"
res_args=(-S "$BASE/src/main/res")
for aar in "$TARGET"/aars/main/*.aar; do
  dir="$EXPLODED/$(basename "$aar" .aar)"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages="$packages:$pkg"
  fi
done
for pkg in $(grep -rhoaE '(android|com|io)/[a-zA-Z0-9_/]+/R\$[a-z]+' "$TARGET/classes" 2>/dev/null \
             | sed 's|/R\$.*||' | sort -u | tr / .); do
  case "$pkg" in com.gw.som.msp|com.omega_r.*) ;; *) packages="$packages:$pkg" ;; esac
done
packages=$(echo "$packages" | tr : '\n' | sort -u | paste -sd:)

mkdir -p "$TARGET/generated-sources/r" "$TARGET/android" "$TARGET/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$FRAMEWORK" \
  -J "$TARGET/generated-sources/r" --extra-packages "$packages" \
  -F "$TARGET/android/resources.ap_"
# aapt writes the library package's R too; its checked-in R.java is the one that counts.
rm -rf "$TARGET/generated-sources/r/com/omega_r"
# The R classes are large and never edited: compile them once here, onto the class path.
javac -nowarn -encoding UTF-8 --release 8 -d "$TARGET/classes" $(find "$TARGET/generated-sources/r" -name R.java) 2>&1 \
  | grep -v 'bootstrap class path\|^1 warning\|^warning' || true

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/android/resources.ap_
android_custom_package=com.gw.som.msp
PROPS
