#!/usr/bin/env bash
# Prepares an Android app module for a plain-Maven build + Robolectric tests (run by maven-antrun-plugin in
# the initialize phase, after maven-dependency-plugin copied the AAR files to target/aar-files/{main,test}).
#   1. unpacks every AAR to target/aar/<scope>/<name>/
#   2. puts AAR classes (classes.jar + libs/*.jar) into target/classes (main) / target/test-classes (test-only),
#      which are recreated on every run (hard links to target/aar-classes/{main,test})
#   3. aapt (v1, Debian) links app res + every AAR's res against the API 29 framework-res.apk ->
#        target/android/resources.apk, R.java for the app package and every library package (R.txt non-empty)
#   4. writes com/android/tools/test_config.properties for Robolectric's binary-resources mode
# Needs: bash, unzip, perl, aapt, /usr/share/android-framework-res/framework-res.apk (apt: aapt android-framework-res)
set -euo pipefail

BASE=${1:-.}
cd "$BASE"
T=target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml
APP_RES=src/main/res
APP_ASSETS=src/main/assets
OUT=$T/android
GEN=$T/generated-sources/r

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$OUT" "$GEN"

# ---- 1 + 2: unpack AARs, extract classes -------------------------------------------------------------------
# AAR classes are extracted once into target/aar-classes/{main,test}; every build then starts target/classes and
# target/test-classes afresh as hard-linked copies of them. Starting from scratch matters: kapt must not see the
# app's own classes from the previous build (Dagger then skips regenerating factories it finds on the class path,
# and javac's incremental cleanup deletes the old ones -> "cannot find symbol X_Factory" on a second `mvn test`).
for scope in main test; do
  for aar in "$T/aar-files/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$T/aar/$scope/$name
    [ -f "$dir/.done" ] && [ "$dir/.done" -nt "$aar" ] && continue
    rm -rf "$dir"; mkdir -p "$dir" "$T/aar-classes/$scope"
    unzip -qo "$aar" -d "$dir" -x 'jni/*' 'lint.jar' 'proguard.txt' 'public.txt' 'annotations.zip' 'META-INF/*'
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$T/aar-classes/$scope" -x 'META-INF/MANIFEST.MF'
    done
    touch "$dir/.done"
  done
done
rm -rf "$T/classes" "$T/test-classes"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools"
[ -d "$T/aar-classes/main" ] && cp -al "$T/aar-classes/main/." "$T/classes/"
[ -d "$T/aar-classes/test" ] && cp -al "$T/aar-classes/test/." "$T/test-classes/"
mkdir -p "$T/test-classes/com/android/tools"

# ---- 3: resources ---------------------------------------------------------------------------------------------
# Names the API 29 framework knows (type/name), to strip library references to newer ones
# (android:lStar, android:clipToOutline, @android:dimen/system_app_widget_background_radius, ...).
FWN=$OUT/framework-names.txt
if [ ! -s "$FWN" ] || [ "$FWN" -ot "$FW" ]; then
  aapt dump resources "$FW" | sed -nE 's/.*spec resource 0x[0-9a-f]+ android:([a-z-]+\/[A-Za-z0-9_.]+).*/\1/p' | sort -u > "$FWN"
fi

rm -rf "$OUT/res"
S_ARGS=()
PKGS=()
for dir in "$T"/aar/main/* "$T"/aar/test/*; do
  [ -d "$dir" ] || continue
  name=$(basename "$dir")
  pkg=$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -s "$dir/R.txt" ] && [ -n "$pkg" ] && PKGS+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    mkdir -p "$OUT/res/$name"
    cp -r "$dir/res" "$OUT/res/$name/"
    S_ARGS+=(-S "$OUT/res/$name/res")
  fi
done

# aapt v1 fixes for AAR res written for aapt2 / newer platforms:
#  - <id name="x"/> shorthand -> <item type="id" name="x"/>
#  - drop attributes / style items / styleable attrs that reference framework names unknown to API 29
find "$OUT/res" -name '*.xml' -print0 | xargs -0 perl -0pi -e '
  BEGIN { local $/ = "\n"; open(F, "<", "'"$FWN"'") or die; while (<F>) { chomp; $k{$_} = 1 } close F; }
  sub ok { my ($t, $n) = @_; $t = "attr" if $t eq ""; return $k{"$t/$n"} }
  s#<id\s+name="([^"]+)"\s*(/>|>\s*</id>)#<item type="id" name="$1"/>#g;
  s#\s*<attr\s+name="android:(\w+)"[^>]*/>#ok("attr",$1) ? $& : ""#ge;
  s#\s*<item\s+name="android:(\w+)"[^>]*>[^<]*</item>#ok("attr",$1) ? $& : ""#ge;
  s#\s*<(\w+)\s[^>]*>\s*[@?]android:(?:(\w+)/)?([\w.]+)\s*</\1>#ok($2 // "attr",$3) ? $& : ""#ge;
  s#\s+android:(\w+)="[^"]*"#ok("attr",$1) ? $& : ""#ge;
  s#\s+[\w:]+="[@?]android:(?:(\w+)/)?(\w+)"#ok($1 // "attr",$2) ? $& : ""#ge;
'

APP_PKG=$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$MANIFEST" | head -1)
# the app's core module shares the app's resources under its own package name
EXTRA=$(printf '%s\n' "${PKGS[@]}" "$APP_PKG.core" | grep -vxF "$APP_PKG" | sort -u | paste -sd: -)
# assets: images are kept as base64 text (*.b64) in the tree and decoded here
rm -rf "$OUT/assets"; mkdir -p "$OUT/assets"; [ -d "$APP_ASSETS" ] && cp -r "$APP_ASSETS/." "$OUT/assets/"
find "$OUT/assets" -name '*.b64' | while read -r f; do base64 -d "$f" > "${f%.b64}" && rm "$f"; done
A_ARGS=(-A "$OUT/assets")

# Minimal manifest merge (what Robolectric needs: components + permissions of every AAR, app wins):
# library <activity|activity-alias|service|receiver|provider> and <uses-permission> are appended, ${applicationId}
# replaced, relative names qualified, tools:* attributes dropped, same-named components merged by their
# <meta-data> children (androidx.startup's InitializationProvider collects every library's initializer).
perl -e '
  my ($app, $out, @libs) = @ARGV;
  local $/; open(my $fh, "<", $app) or die; my $m = <$fh>; close $fh;
  my ($pkg) = $m =~ /package="([^"]+)"/;
  my (%have, %comp, @order, %perm, %removed);
  # tools:node="remove" on a <meta-data> takes that entry out of the library component that a tools:node="merge"
  # element names; both markers leave the output
  $removed{$1} = 1 while $m =~ /<meta-data\b[^>]*?android:name="([^"]+)"[^>]*?tools:node="remove"/g;
  $m =~ s/\s*<(\w+)\b[^>]*?tools:node="merge"[^>]*?(?:\/>|>.*?<\/\1>)//gs;
  $have{$1} = 1 while $m =~ /<(?:activity|activity-alias|service|receiver|provider)\b[^>]*?android:name="([^"]+)"/g;
  $perm{$1} = 1 while $m =~ /<uses-permission\b[^>]*?android:name="([^"]+)"/g;
  my @newperm;
  for my $lib (@libs) {
    open(my $lf, "<", $lib) or next; my $x = <$lf>; close $lf;
    my ($lpkg) = $x =~ /package="([^"]+)"/;
    $x =~ s/<!--.*?-->//gs; $x =~ s/\$\{applicationId\}/$pkg/g; $x =~ s/\s+tools:[\w-]+="[^"]*"//g;
    while ($x =~ /(<(?:uses-)?permission\b[^>]*?android:name="([^"]+)"[^>]*?\/>)/g) {
      push @newperm, $1 unless $perm{$2}++;
    }
    my ($appl) = $x =~ /<application\b[^>]*>(.*)<\/application>/s or next;
    while ($appl =~ /(<(activity|activity-alias|service|receiver|provider)\b[^>]*?android:name="([^"]+)"[^>]*?(?:\/>|>.*?<\/\2>))/gs) {
      my ($el, $tag, $name) = ($1, $2, $3);
      $el =~ s/\s*<meta-data\b[^>]*?android:name="([^"]+)"[^>]*?\/>/$removed{$1} ? "" : $&/ge;
      if ($name =~ /^\./) { my $q = "$lpkg$name"; $el =~ s/android:name="\Q$name\E"/android:name="$q"/; $name = $q; }
      next if $have{$name};
      if (!exists $comp{$name}) { $comp{$name} = $el; push @order, $name; next; }
      # merge <meta-data> children into the first declaration
      my $have = $comp{$name};
      while ($el =~ /(<meta-data\b[^>]*?android:name="([^"]+)"[^>]*?\/>)/g) {
        my ($md, $mdn) = ($1, $2);
        next if $have =~ /android:name="\Q$mdn\E"/;
        if ($have =~ /\/>\s*\z/) { $have =~ s/\s*\/>\s*\z/>\n$md\n<\/$tag>/; } else { $have =~ s/(<\/$tag>\s*)\z/$md\n$1/; }
      }
      $comp{$name} = $have;
    }
  }
  my $ins = join("\n", map { $comp{$_} } @order);
  $m =~ s/(<\/application>)/$ins\n$1/ or die "no </application> in $app";
  my $p = join("\n", @newperm);
  $m =~ s/(<application\b)/$p\n$1/ if $p;
  open(my $o, ">", $out) or die; print $o $m; close $o;
' "$MANIFEST" "$OUT/AndroidManifest.xml" "$T"/aar/main/*/AndroidManifest.xml "$T"/aar/test/*/AndroidManifest.xml

rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f --auto-add-overlay \
  -M "$OUT/AndroidManifest.xml" \
  -I "$FW" \
  -S "$APP_RES" "${S_ARGS[@]}" \
  "${A_ARGS[@]}" \
  -F "$OUT/resources.apk" \
  -m -J "$GEN" --extra-packages "$EXTRA" \
  --output-text-symbols "$OUT"

# ---- 4: Robolectric test config --------------------------------------------------------------------------------
ABS=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ABS/$OUT/AndroidManifest.xml
android_merged_resources=$ABS/$APP_RES
android_merged_assets=$ABS/$OUT/assets
android_resource_apk=$ABS/$OUT/resources.apk
android_custom_package=$APP_PKG
EOF
echo "android-prep: $(ls -d "$T"/aar/*/* | wc -l) AARs, ${#S_ARGS[@]} res args, R for $(echo "$EXTRA" | tr ':' '\n' | wc -l) library packages + $APP_PKG"
