#!/usr/bin/env bash
# Runs at generate-sources (exec-maven-plugin). Inputs: the AARs that maven-dependency-plugin
# copied to target/aars/{main,test}. Outputs:
#   target/classes            <- classes.jar (+ libs/*.jar) of every main AAR (so kotlinc/javac/surefire see them)
#   target/test-classes       <- classes.jar of every test-only AAR (androidx.test:monitor, ...)
#   target/generated-sources/r <- R.java for the app package and every library package with resources
#   target/aapt/resources.ap_ <- binary resource apk for Robolectric
#   target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
BASE=$1; T=$2
APP_MANIFEST=$BASE/src/main/AndroidManifest.xml
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MAX_API=29   # API level of $FRAMEWORK: library resource dirs qualified -v30 and up are left out
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f $FRAMEWORK ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

X=$T/aar-exploded; RES=$T/aapt/res; GEN=$T/generated-sources/r
rm -rf $X $RES $GEN $T/aapt/resources.ap_
mkdir -p $X $RES $GEN $T/classes $T/test-classes/com/android/tools

unpack_classes() { # aar-dir dest   (META-INF/*.kotlin_module must stay: kotlinc finds top-level functions through them)
  for j in $1/classes.jar $1/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $2; fi
  done
  rm -f $2/META-INF/MANIFEST.MF
}

S_ARGS=(); PKGS=()
for aar in $T/aars/main/*.aar; do
  n=$(basename $aar .aar); d=$X/$n
  mkdir -p $d && unzip -qo $aar -d $d
  unpack_classes $d $T/classes
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    # copy res, leaving out resource dirs for API levels newer than the framework aapt links against
    mkdir -p $RES/$n
    for rd in $d/res/*/; do
      q=$(basename $rd)
      if [[ $q =~ -v([0-9]+)$ ]] && (( ${BASH_REMATCH[1]} > MAX_API )); then continue; fi
      cp -r $rd $RES/$n/
    done
    S_ARGS+=(-S $RES/$n)
  fi
  # library package: R class needed if the library declares resources (non-empty R.txt)
  if [ -s $d/R.txt ]; then PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1) $d/R.txt"); fi
done
for aar in $T/aars/test/*.aar; do
  [ -f "$aar" ] || continue
  n=$(basename $aar .aar); d=$X/test-$n
  mkdir -p $d && unzip -qo $aar -d $d
  unpack_classes $d $T/test-classes
done

# the app's own res: aapt v1 has no "navigation" resource type, so nav graphs go in as xml
# resources (@navigation/x -> @xml/x); r-fixes.sh adds an R.navigation alias class
mkdir -p $RES/app && cp -r $BASE/src/main/res/. $RES/app/
NAV_NAMES=()
for nd in $RES/app/navigation $RES/app/navigation-*; do
  [ -d "$nd" ] || continue
  xd=$RES/app/xml${nd#$RES/app/navigation}; mkdir -p $xd
  for f in $nd/*.xml; do NAV_NAMES+=($(basename $f .xml)); mv $f $xd/; done
  rmdir $nd
done
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  grep -rl '@navigation/' $RES/app --include='*.xml' | xargs -r sed -i 's#@navigation/#@xml/#g'
fi

. $BASE/build/res-fixes.sh   # workarounds for attributes missing from the API-29 framework

ASSETS=(); [ -d $BASE/src/main/assets ] && ASSETS=(-A $BASE/src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M $APP_MANIFEST -I $FRAMEWORK \
  -S $RES/app "${S_ARGS[@]}" "${ASSETS[@]}" \
  -J $GEN -F $T/aapt/resources.ap_ \
  --output-text-symbols $T/aapt

# R classes of the library packages, from their own R.txt and the merged R.txt (several AARs
# may share one package: their R.txt files go in together)
: > $T/aapt/missing-symbols.txt
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $APP_MANIFEST | head -1)
for pkg in $(printf '%s\n' "${PKGS[@]}" | cut -d' ' -f1 | sort -u); do
  [ "$pkg" = "$APP_PKG" ] && continue
  rtxts=$(printf '%s\n' "${PKGS[@]}" | awk -v p=$pkg '$1 == p { print $2 }')
  mkdir -p $GEN/${pkg//.//}
  awk -v pkg=$pkg -v missing=$T/aapt/missing-symbols.txt -f $BASE/build/gen-r.awk $T/aapt/R.txt $rtxts > $GEN/${pkg//.//}/R.java
done

. $BASE/build/r-fixes.sh

cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$APP_MANIFEST
android_resource_apk=$T/aapt/resources.ap_
android_custom_package=$APP_PKG
P
