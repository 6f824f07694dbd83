#!/usr/bin/env bash
# Maven's generate-sources step: unpacks the AARs that Maven resolved (listed in target/aar-*.txt)
# and runs Debian's aapt to make the resources apk and R for the app and the libraries.
# Usage: tools/android-build.sh <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1
target=target
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

# groupId.artifactId from a path in the local Maven repository
aar_name() {
    local path=$1 dir artifact version group
    dir=$(dirname "$path"); version=$(basename "$dir")
    dir=$(dirname "$dir"); artifact=$(basename "$dir")
    group=$(dirname "$dir" | sed "s#^.*/repository/##; s#/#.#g")
    echo "$group.$artifact"
}

# unpack <list file> <classes dir>: each AAR into target/aar/<name>, its jars into the classes dir
unpack() {
    local list=$1 out=$2 aar name dir
    [ -s "$list" ] || return 0
    { tr ':' '\n' < "$list"; echo; } | while read -r aar; do
        [ -n "$aar" ] || continue
        name=$(aar_name "$aar"); dir=$target/aar/$name
        if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
            rm -rf "$dir"; mkdir -p "$dir"
            unzip -q -o "$aar" -d "$dir"
            for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
                [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$out" 2>&1 \
                    | grep -v 'excluded filename not matched' || true
            done
            touch "$dir/.unpacked"
        fi
        echo "$name"
    done
}

runtime=$(unpack "$target/aar-runtime.txt" "$target/classes")
# Test-only AARs (androidx.test, brought by Robolectric) go on the test class path alone
tr ':' '\n' < "$target/aar-test.txt" | grep -v -x -F -f <(tr ':' '\n' < "$target/aar-runtime.txt") \
    | paste -sd: > "$target/aar-test-only.txt" || true
unpack "$target/aar-test-only.txt" "$target/test-classes" > /dev/null

# Resources: the app's own first (the left-most -S wins), then stubs/res, then each AAR's
res_args=(-S src/main/res)
[ -d stubs/res ] && res_args+=(-S stubs/res)
packages=(com.bigkoo.pickerview)
for name in $runtime; do
    dir=$target/aar/$name
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
    if [ -f "$dir/AndroidManifest.xml" ] && [ -d "$dir/res" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && packages+=("$pkg")
    fi
done

stamp=$target/.aapt-stamp
inputs=(src/main/res src/main/AndroidManifest.xml src/main/assets)
[ -d stubs/res ] && inputs+=(stubs/res)
if [ -f "$stamp" ] && [ -z "$(find "${inputs[@]}" "$target/aar-runtime.txt" -newer "$stamp" 2>/dev/null | head -1)" ]; then
    exit 0
fi
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -I "$framework" \
    "${res_args[@]}" -A src/main/assets \
    -J "$target/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$target/resources.ap_"
touch "$stamp"
