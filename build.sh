#!/bin/bash
set -e
mvn -q dependency:copy-dependencies -DincludeTypes=aar
for aar in target/dependency/*.aar; do
    unzip -qo "$aar" classes.jar -d target && unzip -qo target/classes.jar -d target/classes
done
unzip -qo target/dependency/support-compat-*.aar 'res/*' -d target/compat
mkdir -p target/gen
aapt package -f -m --auto-add-overlay --extra-packages android.support.compat -M src/main/AndroidManifest.xml \
    -S src/main/res -S target/compat/res -I /usr/share/android-framework-res/framework-res.apk -J target/gen -F target/res.apk
mvn test
