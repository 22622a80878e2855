#!/usr/bin/env bash
# Called by pom.xml at generate-sources: lays out what the compilers and Robolectric read.
# 1. target/src: src/main/java less the files listed in build-excludes.txt (not compiling yet;
#    MAGICTOOL_EXCLUDES names another list, to try files in).
# 2. The classes of every AAR dependency into target/classes, their res folders into target/aar-x;
#    their assets folders and src/main/assets (which wins) merged into target/assets.
# 3. aapt (Debian) links src/main/res with the libraries' resources and target/assets: R classes into
#    target/generated-sources/r, the compiled resources into target/resources.ap_ for Robolectric
#    (which reads target/assets as android_merged_assets).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/src" "$T/assets" && mkdir -p "$T/src" "$T/classes" "$T/aar-x" "$T/generated-sources/r" "$T/assets"
cp -a src/main/java/. "$T/src/"
sed '/^\s*\(#\|$\)/d' "${MAGICTOOL_EXCLUDES:-build-excludes.txt}" | (cd "$T/src" && xargs -r rm -f)

pkgs=()
res=()
for aar in "$T"/aar/*.aar; do
  n=$(basename "$aar" .aar)
  d="$T/aar-x/$n"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qq -o "$jar" -d "$T/classes" -x 'META-INF/*' 'module-info.class' || true
      unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true
    done
    [ -d "$d/res" ] && python3 build/fixres.py "$d/res"
    touch "$d/.done"
  fi
  [ -d "$d/assets" ] && cp -a "$d/assets/." "$T/assets/"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

[ -d src/main/assets ] && cp -a src/main/assets/. "$T/assets/"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A "$T/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"
# android:lStar (API 31) is not in framework-res 29: core reads it under the app attribute lStar
sed -i 's/^\(\s*public static \(final \)\?int ColorStateListItem_lStar\s*=\s*[0-9]*;\)/\1\n    public static final int ColorStateListItem_android_lStar = ColorStateListItem_lStar;/' \
  $(grep -rl "ColorStateListItem_lStar" "$T/generated-sources/r")
# Debian's aapt 1 knows no navigation resource type: navigation graphs live in res/xml as nav_*.xml,
# and R.navigation names the same ids (NavInflater reads any XML resource).
python3 - "$T/generated-sources/r/br/com/fenvedor/magictool/R.java" <<'PY'
import re, sys
p = sys.argv[1]; s = open(p).read()
m = re.search(r'public static final class xml \{(.*?)\n    \}', s, re.S)
ids = re.findall(r'public static final int (nav_\w+)\s*=\s*(0x[0-9a-fA-F]+);', m.group(1)) if m else []
if ids:
    cls = '    public static final class navigation {\n' + ''.join(f'        public static final int {n}={v};\n' for n, v in ids) + '    }\n'
    s = s.replace('public final class R {\n', 'public final class R {\n' + cls, 1)
    open(p, 'w').write(s)
PY
