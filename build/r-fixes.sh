# r-fixes.sh: edits to the generated R.java files under $GEN after aapt (sourced by aar.sh)
# 1. R.navigation alias for nav graphs that went in as xml resources
if [ ${#NAV_NAMES[@]} -gt 0 ]; then
  APP_R=$GEN/$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $APP_MANIFEST | head -1 | tr . /)/R.java
  {
    echo "    public static final class navigation {"
    for n in $(printf '%s\n' "${NAV_NAMES[@]}" | sort -u); do
      v=$(awk -v n=$n '$2=="xml" && $3==n {print $4}' $T/aapt/R.txt)
      echo "        public static final int $n=$v;"
    done
    echo "    }"
    echo "}"
  } > $T/aapt/nav-alias.txt
  sed -i '$d' $APP_R && cat $T/aapt/nav-alias.txt >> $APP_R
fi
