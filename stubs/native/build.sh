#!/bin/sh
# Builds stub.c into the four libraries the video SDK loads (QuPaiUtils.initJNI), into $1 (default target/native).
set -e
out=${1:-target/native}
mkdir -p "$out"
for name in openh264 encoder QuCore-ThirdParty QuCore; do
    gcc -shared -fPIC -o "$out/lib$name.so" "$(dirname "$0")/stub.c"
done
