#!/bin/sh -e
# Unpacks each AAR that Maven copied into target/classes, makes the R classes of appcompat and core,
# and the app's BuildConfig with DEBUG set to $1.
cd target/dependency
for a in *.aar; do d=${a%-*}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d ../classes; done
aapt p -mJ .. -M appcompat/AndroidManifest.xml -S appcompat/res -S core/res --auto-add-overlay \
    --extra-packages androidx.core -I /usr/share/android-framework-res/framework-res.apk
mkdir -p ../app
echo "package app; public final class BuildConfig { public static final boolean DEBUG = $1; }" >../app/BuildConfig.java
javac -d ../classes ../androidx/*/R.java ../app/BuildConfig.java
