#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that it copied to target/aars. Their classes go
# on the class path (those of the test libraries, outside com.android.support, on the test one); their res is
# packaged with the app's by aapt, which writes every R class and the resource apk for Robolectric.
set -e
base=$PWD/target
rm -rf "$base/aar"
mkdir -p "$base/aar" "$base/classes" "$base/test-classes" "$base/generated-sources/r"
res=()
pkgs=()
for f in "$base"/aars/*.aar; do
  n=$(basename "$f" .aar)
  d=$base/aar/$n
  mkdir -p "$d" && (cd "$d" && jar xf "$f")
  out=$base/test-classes
  [[ $n == com.android.support.* ]] && out=$base/classes
  [ -f "$d/classes.jar" ] && (cd "$out" && jar xf "$d/classes.jar")
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$base/generated-sources/r" -F "$base/app.ap_"
