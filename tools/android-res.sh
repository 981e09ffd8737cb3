#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, from the project's base folder.
# In : target/aar/*.aar   (every AAR dependency, copied there by maven-dependency-plugin)
# Out: target/classes/    the AARs' classes.jar (and libs/*.jar) unpacked: javac and surefire see them
#      target/generated-sources/r/   R.java for the app package and for each library package
#      target/resources.ap_          app res + all AAR res compiled by aapt: what Robolectric loads
#      target/test-classes/com/android/tools/test_config.properties   tells Robolectric where they are
set -euo pipefail
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
bash "$(dirname "$0")/setup.sh"   # returns at once when aapt and $FRAMEWORK are there

T=${1:-target}; X=$T/aar-unpacked; GEN=$T/generated-sources/r
rm -rf "$X" "$GEN"
mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

res_args=(-S src/main/res)
pkgs=()
for aar in "$T"/aar/*.aar; do
  d=$X/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi
  done
  [ -d "$d/res" ] || continue
  # AARs are built for aapt2; Debian's aapt is aapt1 and rejects some of what they hold:
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item type="dimen" name="\1" format="fraction">\2</item>#g' \
    {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
  res_args+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done
if [ -d src/main/assets ]; then res_args+=(-A src/main/assets); fi

# one aapt run gives R.java (-J; --extra-packages: the same R for each library package, whose
# classes read their own R fields) and the resource apk (-F) with the same resource ids
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)" \
  -F "$T/resources.ap_"

rm -rf "$T/aar"   # copied afresh by the next build, so an AAR left from an older version can't linger

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_custom_package=$app_pkg
PROPS
