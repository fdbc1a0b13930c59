# res-fixes.sh: rewrite aapt2-only syntax in the copied library resources under $RES so that
# aapt v1 (API-29 framework) accepts them (sourced by aar.sh). Only library copies are edited.
VALUES=$(find $RES -path '*/values*/*.xml' ! -path "$RES/app/*")
# 1. aapt2 shorthand <id name="x"/>  ->  <item type="id" name="x"/>
echo "$VALUES" | xargs -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
# 2. a format on a framework attribute inside a declare-styleable (<attr format=".." name="android:x"/>)
echo "$VALUES" | xargs -r sed -i -E '/<attr [^>]*name="android:/ s# format="[^"]*"##'
# 3. aapt2 macros (<macro name="m">value</macro>, used by Material 1.8+): expand every @macro/m
#    reference to its value, then drop the definitions
MACROS=$(echo "$VALUES" | xargs -r grep -h -o '<macro name="[^"]*">[^<]*</macro>' || true)
if [ -n "$MACROS" ]; then
  echo "$MACROS" | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s~@macro/\1([^A-Za-z0-9_.]|$)~\2\\1~g#' > $T/aapt/macros.sed
  FILES=$(grep -rl '@macro/' $RES --include='*.xml' || true)
  for pass in 1 2 3; do   # a macro may name another macro
    [ -n "$FILES" ] && echo "$FILES" | xargs sed -i -E -f $T/aapt/macros.sed
    FILES=$(grep -rl '@macro/' $RES --include='*.xml' || true)
  done
  [ -z "$FILES" ] || { echo "unexpanded @macro/ in: $FILES" >&2; exit 1; }
  echo "$VALUES" | xargs -r sed -i -E '/<macro name="[^"]*">[^<]*<\/macro>/d'
fi
# 4. forward references to ids (aapt2 accepts @id/x before @+id/x; aapt v1 does not): in every
#    non-values XML (app copy included) write references as @+id/x, which means the same
find $RES -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i 's#="@id/#="@+id/#g'
# 5. fractions in a <dimen> tag (aapt v1 takes them only as <item type="dimen">)
echo "$VALUES" | xargs -r sed -i -E 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g'
# 6. framework attributes newer than API 29 (android:lStar of androidx.core 1.7+, ...): unknown to
#    aapt v1, so drop them from the library copies. Styleable entries that go are listed in
#    $T/aapt/dropped-styleable-attrs.txt; gen-r.awk points their R.styleable.S_android_x index
#    field at the library's twin attribute S_x (androidx.core reads ColorStateListItem_android_lStar
#    only on API 31+, and falls back to ColorStateListItem_lStar).
aapt dump resources $FRAMEWORK 2>/dev/null | sed -n 's#.*spec resource 0x[0-9a-f]* android:attr/\([A-Za-z0-9_]*\).*#\1#p' | sort -u > $T/aapt/framework-attrs.txt
: > $T/aapt/dropped-styleable-attrs.txt
UNKNOWN=$(grep -rhoE '(name="android:[a-z][A-Za-z0-9_]*"|[[:space:]]android:[a-z][A-Za-z0-9_]*=)' $RES --include='*.xml' \
  | sed -E 's/^(name="|[[:space:]])android://; s/["=]$//' | sort -u | comm -23 - $T/aapt/framework-attrs.txt || true)
for a in $UNKNOWN; do
  for f in $(grep -rlE "(\"android:$a\"|android:$a=)" $RES --include='*.xml' | grep -v "^$RES/app/" || true); do
    # <attr name="android:a"/> inside <declare-styleable name="S">  -> record "S a", drop the line
    awk -v a="$a" -v out=$T/aapt/dropped-styleable-attrs.txt '
      /<declare-styleable / { match($0, /name="[^"]*"/); s = substr($0, RSTART+6, RLENGTH-7) }
      $0 ~ "<attr name=\"android:" a "\"[^>]*/>" { print s, a >> out; next }
      { print }' $f > $f.tmp && mv $f.tmp $f
    sed -i -E "/<item name=\"android:$a\">[^<]*<\/item>/d; s# android:$a=\"[^\"]*\"##g" $f
  done
done
# 7. aapt2 shorthand <font name="x">@font/y</font> in values  ->  <item name="x" type="font">
echo "$VALUES" | xargs -r sed -i -E 's#<font name="([^"]*)">([^<]*)</font>#<item name="\1" type="font">\2</item>#g'
