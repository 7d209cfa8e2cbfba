#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml); Linux, Debian's aapt (v1).
#  1. classes.jar (+ libs/*.jar) of every AAR -> $CLASSES_DIR (test-only AARs ->
#     $TEST_CLASSES_DIR): Maven puts no AAR on a class path, but target/classes always is on it.
#  2. patches the AARs' res/ where aapt v1 + Debian's API 29 framework-res.apk cannot read them.
#  3. one aapt run over the app's res + every AAR's res -> the resource APK Robolectric loads and
#     R.java of the app package (all ids); then R.java of every AAR package with the symbols of its
#     R.txt and the ids of that run.
set -euo pipefail

: "${APP_PACKAGE:?}" "${MANIFEST:?}" "${APP_RES:?}" "${AAR_MAIN:?}" "${OUT_DIR:?}" "${RES_APK:?}"
: "${R_DIR:?}" "${CLASSES_DIR:?}"
AAR_TEST=${AAR_TEST:-}
TEST_CLASSES_DIR=${TEST_CLASSES_DIR:-$CLASSES_DIR}
APP_ASSETS=${APP_ASSETS:-}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

log() { echo "[android-resources] $*"; }
die() { echo "[android-resources] ERROR: $*" >&2; exit 1; }

ensure_aapt() {
  if command -v "$AAPT" >/dev/null && [ -f "$FRAMEWORK_RES" ]; then return; fi
  if [ "${AAPT_AUTOINSTALL:-false}" = true ] && [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    log "installing Debian packages aapt and android-framework-res"
    export DEBIAN_FRONTEND=noninteractive
    apt-get update -qq >/dev/null
    apt-get install -y -qq aapt android-framework-res >/dev/null
  fi
  command -v "$AAPT" >/dev/null && [ -f "$FRAMEWORK_RES" ] ||
    die "needs Debian's aapt and $FRAMEWORK_RES: apt-get install aapt android-framework-res"
}

# AARs copied by copy-dependencies (useRepositoryLayout=true); each is unzipped next to itself,
# foo-1.0.aar -> foo-1.0/ (again only when the .aar is newer). Prints the unpacked directories.
aar_roots() {
  local aar dir
  [ -d "$1" ] || return 0
  for aar in $(find "$1" -name '*.aar' | sort); do
    dir=${aar%.aar}
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir" && mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
    fi
    echo "$dir"
  done
}

unpack_classes() { # $1 = tree of unpacked AARs, $2 = class output directory
  local root jar
  mkdir -p "$2"
  for root in $(aar_roots "$1"); do
    for jar in "$root/classes.jar" "$root"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qo "$jar" -d "$2"
    done
  done
  # a library's module descriptor must not make target/classes look like a module
  rm -f "$2/module-info.class" && rm -rf "$2/META-INF/versions"/*/module-info.class
}

# aapt v1 knows the resources of Debian's framework-res.apk (Android 10, API 29) and nothing newer,
# nor aapt2-only syntax. fix_res edits the unpacked copies under target/ (never the AAR files),
# idempotently; AARs ship values*/ merged, one element a line, so line edits suffice.
# AAPT_FIXES selects the fixes by name (default: all; "none" for plain aapt):
#  v30        dirs with qualifier -v30 and up (material >= 1.9 color-v31, ...) name API 30+ attrs and
#             colors (android:lStar, @android:color/system_*): dropped; the base variants remain.
#  lstar      core >= 1.7 declares <attr name="android:lStar"/> (API 31) in styleable
#             ColorStateListItem: becomes a local attr android_lStar, whose index field keeps the
#             name core's code reads (ColorStateListItem_android_lStar).
#  idtag      <id name="x"/> (activity >= 1.5, lifecycle-runtime >= 2.3.1, lifecycle-viewmodel >= 2.5,
#             savedstate >= 1.2) -> <item type="id" name="x"/>.
#  attrformat <attr format=".." name="android:x"/> in a declare-styleable (constraintlayout 2.0, 2.1)
#             re-declares a framework attr ("already defined"): format dropped.
#  fraction   <dimen name="x">30%</dimen> (material >= 1.9): "Fraction types not allowed" ->
#             <item name="x" type="dimen" format="fraction">30%</item>.
#  atid       @id/x referenced before any @+id/x (material >= 1.3 layouts): "No resource found" ->
#             @+id/x (outside values*/).
#  macro      <macro name="m">v</macro> (aapt2 only; material >= 1.9): every @macro/m is
#             replaced by v and the macros dropped.
# ("all,-macro" = all but one).
fix_on() { case ",${AAPT_FIXES:-all}," in *,-"$1",*) false;; *,all,*|*,"$1",*) true;; *) false;; esac; }

fix_res() { # $1 = res dir of one AAR
  local res=$1 sedargs=() files=() macros script
  if fix_on v30; then
    find "$res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
         -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
  fi
  fix_on lstar && sedargs+=(-e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g')
  fix_on idtag && sedargs+=(-e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g')
  fix_on attrformat && sedargs+=(-e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g')
  fix_on fraction &&
    sedargs+=(-e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g')
  if [ ${#sedargs[@]} -gt 0 ]; then
    mapfile -t files < <(grep -rlE 'android:lStar|<id name=|<attr format="[^"]*" name="android:|%</dimen>' \
                         --include='*.xml' "$res" || true)
    [ ${#files[@]} -eq 0 ] || sed -i -E "${sedargs[@]}" "${files[@]}"
  fi
  if fix_on atid; then
    mapfile -t files < <(grep -rl '"@id/' --include='*.xml' --exclude-dir='values*' "$res" || true)
    [ ${#files[@]} -eq 0 ] || sed -i 's#"@id/#"@+id/#g' "${files[@]}"
  fi
  if fix_on macro; then
    macros=$(grep -rhoE '<macro name="[^"]+">[^<]*</macro>' --include='*.xml' "$res" || true)
    if [ -n "$macros" ]; then
      script=$(mktemp)
      printf '%s\n' "$macros" | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1\x01\2#' |
        awk -F'\x01' '{ gsub(/[\\&|]/, "\\\\&", $2); printf "s|@macro/%s\\b|%s|g\n", $1, $2 }' > "$script"
      for _ in 1 2 3; do # a macro may name another macro
        mapfile -t files < <(grep -rlE '@macro/|<macro ' --include='*.xml' "$res" || true)
        [ ${#files[@]} -eq 0 ] || sed -i -E -f "$script" -e '/<macro name=/d' "${files[@]}"
      done
      rm -f "$script"
    fi
  fi
}

# AARs whose path matches $JETIFY (a grep -E pattern) still use android.support.*: rewritten in place
# to AndroidX with the jetifier ($JETIFIER_DIR holds its jars), once per copy of the AAR.
jetify() {
  local aar
  [ -n "${JETIFY:-}" ] && [ -d "$AAR_MAIN" ] || return 0
  for aar in $(find "$AAR_MAIN" -name '*.aar' | grep -E "$JETIFY"); do
    [ -f "$aar.jetified" ] && [ ! "$aar" -nt "$aar.jetified" ] && continue
    log "jetifier: $aar"
    java -cp "$JETIFIER_DIR/*" "$(dirname "$0")/Jetify.java" "$aar" "$aar.tmp.aar"
    mv "$aar.tmp.aar" "$aar" && touch "$aar.jetified"
  done
}

ensure_aapt
mkdir -p "$OUT_DIR"
jetify

log "AAR classes -> $CLASSES_DIR${AAR_TEST:+, test-only AAR classes -> $TEST_CLASSES_DIR}"
unpack_classes "$AAR_MAIN" "$CLASSES_DIR"
[ -n "$AAR_TEST" ] && unpack_classes "$AAR_TEST" "$TEST_CLASSES_DIR"

# Resource dirs: the app's first (aapt: the first -S wins), then every AAR's, test-only ones too
# (their ids then exist in the one resource table Robolectric loads).
res_args=(-S "$APP_RES")
inputs=("$MANIFEST" "$APP_RES")
libs=() # "package<TAB>AAR dir"
for root in $(aar_roots "$AAR_MAIN") $( [ -n "$AAR_TEST" ] && aar_roots "$AAR_TEST"); do
  pkg=$(grep -o 'package="[^"]*"' "$root/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$root/res" ] && [ -n "$(ls -A "$root/res")" ]; then
    fix_res "$root/res"
    res_args+=(-S "$root/res")
    inputs+=("$root/res")
  fi
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && libs+=("$pkg	$root")
done

# Assets: the app's + every AAR's, merged into one directory (aapt takes one -A).
asset_args=()
rm -rf "$OUT_DIR/assets"
for a in "$APP_ASSETS" $(aar_roots "$AAR_MAIN" | sed 's#$#/assets#'); do
  if [ -n "$a" ] && [ -d "$a" ]; then mkdir -p "$OUT_DIR/assets"; cp -rn "$a/." "$OUT_DIR/assets/"; fi
done
[ -d "$OUT_DIR/assets" ] && asset_args=(-A "$OUT_DIR/assets") && inputs+=("$APP_ASSETS")

# Up to date (same AARs and settings, no input file newer than the APK)? Then keep R.java's
# timestamps, so that kotlinc/javac need not recompile everything.
printf '%s\n' "AAPT_FIXES=${AAPT_FIXES:-all}" "${res_args[@]}" "${asset_args[@]}" > "$OUT_DIR/inputs.new"
if [ -f "$RES_APK" ] && [ -d "$R_DIR" ] && cmp -s "$OUT_DIR/inputs.new" "$OUT_DIR/inputs.txt" &&
   [ -z "$(find "${inputs[@]}" -newer "$RES_APK" -print -quit 2>/dev/null)" ]; then
  log "resources up to date: $RES_APK"
  exit 0
fi
rm -f "$OUT_DIR/inputs.txt"

log "aapt: $(( ${#res_args[@]} / 2 )) res dirs -> $RES_APK"
rm -rf "$R_DIR" "$OUT_DIR/symbols" && mkdir -p "$R_DIR" "$OUT_DIR/symbols"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${res_args[@]}" "${asset_args[@]}" \
  -J "$R_DIR" --output-text-symbols "$OUT_DIR/symbols" -F "$RES_APK.tmp"

# R of each library package: only the symbols its AAR's R.txt lists (what its classes reference),
# with the ids of this aapt run (symbols/R.txt). Much less for javac than aapt's --extra-packages,
# which writes every resource into every package's R. Symbols aapt did not produce (e.g. from a
# dropped -v31 dir) get id 0.
printf '%s\n' "${libs[@]}" | sort -u -k1,1 | while IFS=$'\t' read -r pkg root; do
  [ -n "$pkg" ] || continue
  txts=()
  while IFS=$'\t' read -r p r; do
    [ "$p" = "$pkg" ] && [ -f "$r/R.txt" ] && txts+=("$r/R.txt")
  done < <(printf '%s\n' "${libs[@]}")
  [ ${#txts[@]} -gt 0 ] || txts=("$OUT_DIR/symbols/R.txt") # no R.txt: every symbol
  mkdir -p "$R_DIR/${pkg//.//}"
  awk -v pkg="$pkg" '
    FNR == NR { have[$2 " " $3] = $0; next }
    !(($2 " " $3) in seen) {
      seen[$2 " " $3] = 1
      if (($2 " " $3) in have) line = have[$2 " " $3]
      else { missing++; line = $1 " " $2 " " $3 ($1 == "int" ? " 0" : " { }") }
      val = line; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", val)
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " val ";\n"
    }
    END {
      print "/* Generated by scripts/android-resources.sh from R.txt files. Do not edit. */"
      print "package " pkg ";\n\npublic final class R {\n  private R() {}"
      for (t in body) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", t, t, body[t]
      print "}"
      if (missing) printf "[android-resources] %s: %d symbols without a resource (id 0)\n", pkg, missing > "/dev/stderr"
    }' "$OUT_DIR/symbols/R.txt" "${txts[@]}" > "$R_DIR/${pkg//.//}/R.java"
done
mv "$RES_APK.tmp" "$RES_APK"
mv "$OUT_DIR/inputs.new" "$OUT_DIR/inputs.txt"
log "R.java for $APP_PACKAGE (every resource) + $(printf '%s\n' "${libs[@]}" | cut -f1 | sort -u | wc -l) library packages in $R_DIR"
