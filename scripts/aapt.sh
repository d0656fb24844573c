#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that dependency:copy-dependencies left in
# target/aar (classes onto the class paths, res to aapt), links the app's resources with Debian's
# aapt into R classes and target/resources.ap_, and writes the config Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
raiz=$(pwd)
t=$raiz/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/aar-x"
recursos=()
paquetes=()
for aar in "$t"/aar/*/*.aar; do
    ambito=$(basename "$(dirname "$aar")")
    destino=$t/classes
    [ "$ambito" = test ] && destino=$t/test-classes
    x=$t/aar-x/$(basename "$aar" .aar)
    rm -rf "$x"; mkdir -p "$x"
    unzip -q -o "$aar" -d "$x"
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
        [ -f "$jar" ] || continue
        if unzip -Z1 "$jar" | grep '\.class$' > /dev/null; then
            unzip -q -o "$jar" -x 'META-INF/*' -d "$destino"
        fi
    done
    if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
        recursos+=(-S "$x/res")
    fi
    if [ -s "$x/R.txt" ]; then
        paquetes+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${paquetes[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${recursos[@]}" \
    --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<FIN
android_merged_manifest=$raiz/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=quamemex.com.eventodown
FIN
