#!/usr/bin/env bash
# The Android part of the Maven build (run by exec-maven-plugin in generate-sources):
# 1. target/included-src: src/main/java less the files and folders in build/left-out.txt;
# 2. each AAR that maven-dependency-plugin copied to target/aar-files is unpacked, and its classes
#    (classes.jar and libs/*.jar) go to target/classes, which both compilers and the tests have on
#    their class paths;
# 3. Debian's aapt links src/main/res with the AARs' res into R classes and a resources apk, which
#    Robolectric finds through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/included-src" "$T/aar" "$T/generated-sources/r" "$T/res-fixed"
mkdir -p "$T/included-src" "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

# 1. Sources. A folder entry leaves out the first commit's files in it; files added since stay in.
cp -r src/main/java/. "$T/included-src/"
first=$(git ls-tree -r --name-only 13f9dd86f04d653ee5d1eb5a605874536ffc9135 -- src/main/java 2>/dev/null || true)
while IFS= read -r line; do
    path="${line%%#*}"; path="$(echo "$path" | xargs)"
    [ -n "$path" ] || continue
    [ -e "src/main/java/$path" ] || { echo "left-out.txt names a missing path: $path" >&2; exit 1; }
    if [ -d "src/main/java/$path" ] && [ -n "$first" ]; then
        for f in $first; do
            case "$f" in src/main/java/$path*) rm -f "$T/included-src/${f#src/main/java/}" ;; esac
        done
    else
        rm -rf "$T/included-src/$path"
    fi
done < build/left-out.txt
# A first-commit file moved since is counted under its new path.
moved=$(git diff -M --name-status --diff-filter=R 13f9dd86f04d653ee5d1eb5a605874536ffc9135 HEAD -- src/main/java 2>/dev/null | cut -f2,3 || true)
current=$(echo "$first" | awk -F'\t' 'NR == FNR { to[$1] = $2; next } { print ($0 in to) ? to[$0] : $0 }' <(echo "$moved") -)
compiled=0
for f in $current; do [ -f "$T/included-src/${f#src/main/java/}" ] && compiled=$((compiled + 1)); done
echo "First commit's source files compiled: $compiled of $(echo "$first" | grep -c . || true) (build/left-out.txt lists the others)"

# 2. AARs
res_args=()
packages=()
for aar in "$T"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar/$name"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*'
    # Kotlin finds a library's top-level functions (Compose's Color(Int), sp, ...) through its .kotlin_module
    [ -f "$dir/classes.jar" ] && { unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true; }
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/*'
    done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt reads API 29 resources only
        fixed="$T/res-fixed/$name"
        mkdir -p "$fixed"
        cp -r "$dir/res/." "$fixed/"
        find "$fixed" -path '*/values*/*.xml' -exec sed -i \
            -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
            -e '/<attr name="android:lStar"\s*\/>/d' \
            -e 's|<attr format="[^"]*" name="\(android:[^"]*\)"\s*/>|<attr name="\1"/>|g' {} +
        # ... and knows no <macro> (Material), no percent dimens, no forward "@id/" in layouts and no
        # API 30+ framework resources (the framework it links against is API 29)
        python3 build/aapt-macros.py "$fixed"
        find "$fixed" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
        find "$fixed" -path '*/values*/*.xml' -exec sed -i 's|<dimen name="\([^"]*\)">[0-9.]*%</dimen>|<dimen name="\1">16dp</dimen>|' {} +
        find "$fixed" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
        res_args+=(-S "$fixed")
    fi
    [ -n "$pkg" ] && packages+=("$pkg")
done

# 3. Resources
extra=$(printf '%s\n' "${packages[@]}" $(cat build/r-packages.txt 2>/dev/null | sed 's/#.*//') | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_args[@]}" \
    --extra-packages "$extra" \
    -I "$FRAMEWORK" "${assets[@]}" \
    -J "$T/generated-sources/r" \
    -F "$T/resources.ap_"

# core's ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar, an API 31
# attribute that aapt leaves out: the field names the library's own lStar attribute instead
find "$T/generated-sources/r" -name R.java -exec sed -i \
    's|^\(\s*\)public static final int ColorStateListItem_lStar = \([0-9]*\);|&\n\1public static final int ColorStateListItem_android_lStar = \2;|' {} +

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dalrotia.mdesmdp
EOF
