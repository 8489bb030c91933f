#!/usr/bin/env bash
# Android build steps Maven has no plugin for: unpacks the AARs that the dependency plugin copied into
# target/aar (their classes into target/classes or target/test-classes) and runs aapt twice over the same
# resources: the app R with final ids (switch labels need them) and the libraries' R classes.
# Usage: android.sh <project dir> <build dir>
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
app_package=com.ellavik.neiquan.huawuyuan

unpack() { # <aar folder> <classes folder>
    local aar dir jar
    mkdir -p "$2"
    for aar in $(find "$1" -name '*.aar' | sort); do
        dir=${aar%.aar}
        [ "$dir/.done" -nt "$aar" ] && continue
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            # unzip exits 11 when a jar has no META-INF to leave out
            [ -f "$jar" ] && { unzip -qq -o "$jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; }
        done
        touch "$dir/.done"
    done
}
unpack "$target/aar/main" "$target/classes"
unpack "$target/aar/test" "$target/test-classes"

res=(-S "$base/src/main/res")
assets="$target/assets"
rm -rf "$assets" && mkdir -p "$assets"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$assets/"
packages=()
for dir in $(find "$target/aar/main" -name .done -printf '%h\n' | sort); do
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$assets/"
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
packages+=(com.hyphenate.easeui)
packages=($(printf '%s\n' "${packages[@]}" | sort -u))

aapt_package() {
    aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
        "${res[@]}" -A "$assets" "$@"
}
rm -rf "$target/generated-sources/r-app" "$target/generated-sources/r-lib"
mkdir -p "$target/generated-sources/r-app" "$target/generated-sources/r-lib"
aapt_package -J "$target/generated-sources/r-app" -F "$target/resources.ap_"
extra=$(IFS=:; echo "${packages[*]:1}")
aapt_package -J "$target/generated-sources/r-lib" --non-constant-id \
    --custom-package "${packages[0]}" --extra-packages "$extra"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$app_package
PROPS
