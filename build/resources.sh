#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AAR libraries onto the class paths, jetifies those
# built against android.support, and runs aapt to make R and the resource apk Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/jetified $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

# 1. Jetify the libraries that still name android.support.
maps=()
for f in $T/libs/*; do
  b=$(basename "$f")
  case "$b" in androidx.*) continue;; esac
  jar="$f"
  if [ "${b%.aar}" != "$b" ]; then jar=$T/jetified/classes.tmp; unzip -p "$f" classes.jar > "$jar"; fi
  if unzip -p "$jar" '*.class' 2>/dev/null | grep -a 'android/support/' >/dev/null; then
    [ -f "$T/jetified/$b" ] || maps+=("$f" "$T/jetified/$b")
  fi
done
rm -f $T/jetified/classes.tmp
if [ ${#maps[@]} -gt 0 ]; then
  java -cp "$T/jetifier/*" build/Jetify.java "${maps[@]}"
fi

# 2. Unpack classes and resources.
packages=()
res_args=()
for f in $T/libs/*; do
  b=$(basename "$f")
  src="$f"; [ -f "$T/jetified/$b" ] && src="$T/jetified/$b"
  out=$T/classes
  case "$b" in androidx.test.*) out=$T/test-classes;; esac
  case "$b" in
    *.jar) unzip -qo "$src" -x "META-INF/*" -d $out >/dev/null 2>&1 ;;
    *.aar)
      d=$T/aar/${b%.aar}
      if [ ! -d "$d" ]; then
        mkdir -p "$d" && unzip -qo "$src" -d "$d"
        [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x "META-INF/*" -d $out >/dev/null 2>&1
        for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x "META-INF/*" -d $out >/dev/null 2>&1; done
        if [ -d "$d/res" ]; then
          grep -rl '<id name=' "$d/res" | xargs -r sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g' || true
          grep -rl 'lStar' "$d/res" | xargs -r sed -i 's/ *android:lStar="[^"]*"//g; s/ *app:lStar="[^"]*"//g; /<attr name="android:lStar"\/>/d' || true
        fi
      fi
      if [ -d "$d/res" ] && [ "$out" = "$T/classes" ]; then
        res_args+=(-S "$d/res")
        if [ -s "$d/R.txt" ]; then
          packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
        fi
      fi
      ;;
  esac
done

# 3. aapt: R for the app and every library, and the resource apk.
extra=$(IFS=:; echo "${packages[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res "${res_args[@]}" "${assets[@]}" -J $T/generated-sources/r \
  --extra-packages "$extra" --min-sdk-version 21 --target-sdk-version 29 -F $T/resources.ap_
for r in $(find $T/generated-sources/r -name R.java); do
  grep -q 'ColorStateListItem_lStar' "$r" && grep -q 'class styleable' "$r" && \
    sed -i 's/\(public static final class styleable {\)/\1\n        public static final int ColorStateListItem_android_lStar = styleable.ColorStateListItem_lStar;/' "$r" || true
done
echo "android_resource_apk=$(pwd)/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
