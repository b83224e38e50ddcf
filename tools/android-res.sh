#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, compiles the app's and the AARs' resources with
# Debian's aapt into target/resources.ap_ and the R classes, and puts the AARs' classes on the class
# paths (target/classes, and target/test-classes for the test-only AARs).
set -euo pipefail
target=${1:-target}
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$(realpath "$aar")")
    if [ -d "$dir/res" ]; then
      # aapt 1 rejects three forms that these AARs use.
      find "$dir/res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    out="$target/classes"
    case "$name" in monitor-*) out="$target/test-classes" ;; esac
    if [ -f "$dir/classes.jar" ]; then
      (cd "$out" && jar xf "$(realpath "$dir/classes.jar")")
      # Keep the Kotlin module files: without them top-level functions such as lifecycleScope
      # are not found.
      find "$out/META-INF" -type f ! -name '*.kotlin_module' -delete
    fi
    touch "$dir/.done"
  fi
  case "$name" in monitor-*) continue ;; esac
  if [ -d "$dir/res" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res_args[@]}" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --custom-package app --extra-packages "$extra"
