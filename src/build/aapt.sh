#!/bin/bash
# Called by maven-antrun-plugin: aapt.sh <project.basedir> <project.build.directory>
# Expects AARs unpacked (by maven-dependency-plugin) into $T/aars/<artifactId>/.
set -euo pipefail
B=$1; T=$2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
S=(); PK=()
# unpack every AAR copied by maven-dependency-plugin:copy-dependencies (plexus has no 'aar' unarchiver)
for f in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$f" .aar)"
  [ "$f" -nt "$d/AndroidManifest.xml" ] || continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" 'classes.jar' 'libs/*' 'res/*' 'assets/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
done
for d in "$T"/aars/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 compatibility fixes (idempotent):
    #  - <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>
    #  - <attr format=".." name="android:x"/> redefinitions (constraintlayout 2.1) -> plain reference
    #  - (only needed for core>=1.7) drop -v3x qualifiers (framework attrs/colors aapt can't see), rename android:lStar
    find "$d/res" -maxdepth 1 -type d -regex '.*-v3[0-9].*' -exec rm -rf {} +
    grep -rl 'android:lStar' "$d/res" | xargs -r sed -i -E -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' -e 's#android:lStar=#app:lStar=#g' || true
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    #  - declare every @+id up front (aapt v1 rejects forward @id references in layouts)
    ids=$(grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$d/res" --include='*.xml' | sed 's#@+id/##' | sort -u || true)
    if [ -n "$ids" ]; then
      mkdir -p "$d/res/values"
      { echo '<resources>'; for i in $ids; do echo "<item type=\"id\" name=\"$i\"/>"; done; echo '</resources>'; } > "$d/res/values/zz_aapt1_ids.xml"
    fi
    S+=(-S "$d/res")
    PK+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# the R classes of the tracking SDK stand-in (stubs/com/dorsalin/sdk) and of the application id, which some binding classes read
PK+=(com.dorsalin.sdk cz.ew.ewsmartapp)
mkdir -p "$T/generated-sources/r"
EXTRA=$(IFS=:; echo "${PK[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors --custom-package sk.renrilin.ewsmartapp \
  -J "$T/generated-sources/r" -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${S[@]}" -A "$B/src/main/assets" \
  ${EXTRA:+--extra-packages "$EXTRA"} -I "$FRAMEWORK" -F "$T/res.apk"
