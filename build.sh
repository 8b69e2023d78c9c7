#!/bin/bash
# Unpacks the AARs, makes R and builds the native library. $1: java.home
set -e
cd "$(dirname "$0")/target"
res= pkgs=
for a in aar/*.aar; do
  d=aars/$(basename "$a" .aar); mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  [ -d "$d/res" ] && res="$res -S target/$d/res"
  pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)"
done
cd ..; mkdir -p target/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J target/r --extra-packages "${pkgs#:}" -F target/resources.ap_
gcc -shared -fPIC -I"$1/include" -I"$1/include/linux" src/main/jni/http-json.c -o target/libhttp-json.so
