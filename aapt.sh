#!/bin/sh
# Run by exec-maven-plugin (generate-sources) in the project dir, after maven-dependency-plugin
# listed the AAR files in target/aars-main.txt and target/aars-test.txt.
# Unpacks each AAR's classes into target/classes (test-only AARs: target/test-classes), then runs aapt (v1):
# R.java for the app and for each library whose code uses its own R, and target/resources.ap_ for Robolectric.
set -eu
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# Start clean, so that no classes of AAR versions used before linger.
rm -rf $T/aar $T/generated-sources/r $T/classes $T/test-classes
mkdir -p $T/aar $T/generated-sources/r $T/classes $T/test-classes
res="" pkgs=""
unpack() { # $1: the .aar, $2: where its classes go
  d=$T/aar/$(basename "$1" .aar)
  unzip -qo "$1" -d "$d"
  unzip -qo "$d/classes.jar" -d "$2"
  for j in "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d "$2"; done
  [ ! -d "$d/res" ] || res="$res -S $d/res"
  p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if unzip -p "$d/classes.jar" | grep -aq "$(echo "$p" | tr . /)/R\\$"; then pkgs="$pkgs:$p"; fi
}
for a in $(tr ':' ' ' < $T/aars-main.txt); do unpack "$a" $T/classes; done
for a in $(tr ':' ' ' < $T/aars-test.txt); do grep -qF "$a" $T/aars-main.txt || unpack "$a" $T/test-classes; done
# -S: the first directory wins, so the app's res comes first, then the libraries in Maven's order.
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I $FRAMEWORK --extra-packages "${pkgs#:}" -m -J $T/generated-sources/r -F $T/resources.ap_
