# Builds, links the resources with R.java's ids and runs the tests under Robolectric.
set -e
mvn -q test-compile
M=~/.m2/repository
awk '/class [a-z]+ \{/{t=$5} /int /{n=$4; sub(/^Theme_/,"Theme.",n); printf "com.online.aviator:%s/%s = 0x%x\n",t,n,$6}' src/main/java/com/online/aviator/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link target/res.zip -I $M/org/robolectric/android-all/14-robolectric-10818077/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/app.ap_
(cd target/test-classes && unzip -p $(ls $M/androidx/test/monitor/*/*.aar | tail -1) classes.jar | jar x)
mvn test
