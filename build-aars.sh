#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the classes of the AARs in target/aar on the class paths
# (test-only ones, absent from aar/main, on the test path) and has aapt make R for the app and its
# libraries, and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/target"
res=() packages=()
for aar in aar/all/*.aar; do
    dir=aar-unzipped/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    if [ ! -f "aar/main/${aar##*/}" ]; then
        unzip -qo "$dir/classes.jar" -d test-classes
        continue
    fi
    unzip -qo "$dir/classes.jar" -d classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
