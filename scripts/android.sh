#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml):
#  1. unpacks each AAR that maven-dependency-plugin copied to target/aars, and puts its classes.jar
#     on the class path (compile/runtime AARs into target/classes, test AARs into target/test-classes);
#  2. runs Debian's aapt over src/main/res and the AARs' res to make R.java for the app and for each
#     AAR package, and the resource apk that Robolectric loads.
set -euo pipefail
base="$1"; target="$2"
aars="$target/aars"; out="$target/aar-unpacked"
mkdir -p "$out" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
resdirs=(); packages=()
for scopedir in "$aars"/*/; do
  scope=$(basename "$scopedir")
  dest="$target/classes"; [ "$scope" = test ] && dest="$target/test-classes"
  for aar in "$scopedir"*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir="$out/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && jar xf "$aar")
    fi
    if [ -f "$dir/classes.jar" ] && [ ! -f "$dir/.unpacked-$scope" ]; then
      (cd "$dest" && jar xf "$dir/classes.jar") && touch "$dir/.unpacked-$scope"
    fi
    [ "$scope" = test ] && continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${resdirs[@]}" \
  --extra-packages "$extra" "${assets[@]}" -J "$target/generated-sources/r" -F "$target/resources.apk"
