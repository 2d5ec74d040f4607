#!/usr/bin/env bash
# Build step (Maven runs it in generate-sources): unpacks the AARs that Maven copied to target/aars,
# puts their classes on the class path (test AARs apart), and runs aapt over the app's resources
# and theirs. R for the app and each library goes to target/generated-sources/r; the resources
# apk and Robolectric's test_config.properties go to target/.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
gen=$t/generated-sources/r
rm -rf "$t/aar" "$gen"
mkdir -p "$t/aar" "$gen" "$t/classes" "$t/test-aar-classes/com/android/tools"
res=() pkgs=()
for kind in main test; do
    out=$t/classes
    [ $kind = test ] && out=$t/test-aar-classes
    for f in "$t"/aars/$kind/*.aar; do
        [ -e "$f" ] || continue
        [ $kind = test ] && [ -e "$t/aars/main/$(basename "$f")" ] && continue
        d=$t/aar/$(basename "$f" .aar)
        unzip -qo "$f" -d "$d"
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            # Exit code 11: the jar has no META-INF to leave out.
            [ -f "$jar" ] && { unzip -qqo "$jar" -d "$out" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; }
        done
        [ $kind = main ] || continue
        [ -d "$d/res" ] && res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --auto-add-overlay --extra-packages "$extra" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.apk"
# The project keeps its own com.dravevio.Manifest by hand.
rm -f "$gen/com/dravevio/Manifest.java"
cat > "$t/test-aar-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_custom_package=com.dravevio
PROPS
