#!/bin/sh -e
# Unpacks each AAR that Maven copied into target/classes and makes the R classes of appcompat and core.
cd target/dependency
for a in *.aar; do d=${a%-*}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d ../classes; done
aapt p -mJ .. -M appcompat/AndroidManifest.xml -S appcompat/res -S core/res --auto-add-overlay \
    --extra-packages androidx.core -I /usr/share/android-framework-res/framework-res.apk
javac -d ../classes ../androidx/*/R.java
