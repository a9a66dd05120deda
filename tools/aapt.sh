#!/usr/bin/env bash
# Builds what the Android Gradle plugin would: puts the AARs' classes on the class path, and has
# Debian's aapt make R and the resource package that Robolectric reads. Maven runs it in
# generate-sources, after the AARs are copied into target/aar and target/aar-test.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
for aar in $t/aar/*.aar $t/aar-test/*.aar; do rm -rf "${aar%.aar}" && unzip -qo "$aar" -d "${aar%.aar}"; done
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/res
for jar in $t/aar/*/classes.jar $t/aar/*/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes; done
for jar in $t/aar-test/*/classes.jar; do unzip -qo "$jar" -d $t/test-classes; done

# aapt v1 reads the libraries' res after three rewrites of a copy.
args=(-S src/main/res)
for res in $t/aar/*/res; do
    name=$(basename "$(dirname "$res")")
    rm -rf "$t/res/$name" && cp -r "$res" "$t/res/$name"
    find "$t/res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr [^>]*name="android:/s# format="[^"]*"##g' {} +
    find "$t/res/$name" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    args+=(-S "$t/res/$name")
done

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${args[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/resources.ap_

# Each library that reads its own R gets a small one in its package whose classes extend the app's.
app=$t/generated-sources/r/com/iqtti/qianming/R.java
sed -i 's/public static final class/public static class/' $app
for pkg in androidx.appcompat androidx.appcompat.resources androidx.lifecycle.runtime androidx.lifecycle.viewmodel \
        androidx.core androidx.recyclerview androidx.databinding.library com.qmuiteam.qmui androidx.savedstate androidx.fragment \
        com.bumptech.glide com.chad.library org.litepal; do
    dir=$t/generated-sources/r/${pkg//.//}
    mkdir -p $dir
    { echo "package $pkg;"; echo "public final class R {"
      grep -o 'public static class [a-z_]*' $app | while read -r _ _ _ name; do
          echo "    public static class $name extends com.iqtti.qianming.R.$name {}"
      done
      echo "}"; } > $dir/R.java
done

cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.iqtti.qianming
PROPS
