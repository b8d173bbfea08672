#!/usr/bin/env bash
# Run by the build (generate-sources): unpacks the aars that maven-dependency-plugin copied to
# target/aars (the app's) and target/test-aars (the tests'), puts their classes into target/classes
# and target/test-classes, makes R.java and the resource apk from the app's resources and those of
# the app's aars with Debian's aapt, and points Robolectric at them.
set -euo pipefail
cd "$(dirname "$0")"
out=target
res=(-S src/main/res)
pkgs=()
mkdir -p $out/classes $out/generated-sources/r $out/test-classes/com/android/tools
for aar in $out/aars/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" '*.class' -d $out/classes
    fi
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
for aar in $out/test-aars/*.aar; do
    unzip -q -o -p "$aar" classes.jar > $out/test-aars/classes.jar
    unzip -q -o $out/test-aars/classes.jar '*.class' -d $out/test-classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $out/generated-sources/r -F $out/resources.ap_
cat > $out/test-classes/com/android/tools/test_config.properties <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=com.example.sonczyapps.scoretrack
PROPERTIES
