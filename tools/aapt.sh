#!/usr/bin/env bash
# Builds R.java (for the app and for each library package that reads its own R) and the
# resource package Robolectric loads, with Debian's aapt, from src/main/res and every AAR's res/.
# usage: aapt.sh <dir of .aar files> <dir to unpack them in> <R source dir> <out .ap_>
set -euo pipefail
packed=$1; aars=$2; gen=$3; out=$4
root=$(cd "$(dirname "$0")/.." && pwd)
for aar in "$packed"/*.aar; do
  dir="$aars/$(basename "$aar" .aar)"
  [ -d "$dir" ] || python3 -m zipfile -e "$aar" "$dir"
done
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$gen"
args=(-S "$root/src/main/res")
for res in "$aars"/*/res; do
  [ -n "$(ls -A "$res" 2>/dev/null)" ] && args+=(-S "$res")
done
packages=android.support.v7.appcompat:android.support.v7.cardview:android.support.coordinatorlayout:android.support.design:android.support.v7.recyclerview:android.support.compat:android.support.mediacompat:android.support.transition:com.tencent.bugly.beta:com.yanzhenjie.permission:com.yanzhenjie.recyclerview.swipe:de.hdodenhof.circleimageview
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m -J "$gen" -M "$root/src/main/AndroidManifest.xml" "${args[@]}" "${assets[@]}" \
  -I "$framework" --auto-add-overlay --extra-packages "$packages" -F "$out"
