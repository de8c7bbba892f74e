#!/usr/bin/env bash
# Unpacks the AndroidX AARs onto the class path and links the app's and their resources with aapt2,
# writing R for the app and every AAR package (called by maven-antrun-plugin in generate-sources).
set -euo pipefail
aars=target/aar
target=${OUT:-target}
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar-unpacked" "$target/flat" "$target/generated-sources/r"
mkdir -p "$target/aar-unpacked" "$target/flat" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
packages=()
links=()
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar-unpacked/$name"
    unzip -q -o "$aar" -d "$dir"
    classes="$target/classes"
    [ "$name" = monitor ] && classes="$target/test-classes"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$target/flat/$name.zip"
        links+=(-R "$target/flat/$name.zip")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt2 compile --dir src/main/res -o "$target/flat/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -o "$target/resources.ap_" -I "$framework" --manifest src/main/AndroidManifest.xml \
    --stable-ids src/main/res-ids.txt --java "$target/generated-sources/r" --auto-add-overlay \
    --extra-packages "$extra" "${links[@]}" -R "$target/flat/app.zip"
