#!/bin/sh
# Builds the app and runs its test under Robolectric.
set -e
npm ci
C=node_modules/@capacitor/android/capacitor/src/main
B=build
rm -rf $B
mvn -q dependency:copy-dependencies -DoutputDirectory=$B/lib
P=com.getcapacitor.android
for a in $B/lib/*.aar; do
  d=${a%.aar}
  unzip -q $a -d $d
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && R="$R -R $d.zip"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 compile --dir $C/res -o $B/cap.zip
aapt2 link -o $B/app.apk -I $B/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  -A src/main/assets -A $C/assets --java $B/gen --extra-packages $P $B/cap.zip $R
rm $B/gen/ru/n63/app/R.java
CP=$(echo $B/lib/*.jar $B/lib/*/classes.jar | tr ' ' :)
javac -d $B/classes -cp $CP $(find src $C/java $B/gen -name '*.java')
T=$B/classes/com/android/tools
mkdir -p $T
echo android_resource_apk=$B/app.apk > $T/test_config.properties
java -cp $B/classes:$CP org.junit.runner.JUnitCore ru.n63.app.MainActivityTest
