#!/usr/bin/env bash
# compile-check.sh OUT_DIR SOURCE... : compiles the given Kotlin/Java sources (files or folders) with the build's
# Kotlin compiler and plugins into OUT_DIR, against the libraries, android-all, the stubs and, when set,
# $EXTRA_CP (for example a copy of app/target/classes). Prints kotlinc's diagnostics. For checking one part's
# files before they leave pending-sources.txt without running the whole Maven build; run from the repo root
# after one `mvn -q install -pl android-libs,stubs -am -DskipTests`.
set -uo pipefail
out=$1; shift
m2=${M2:-$HOME/.m2/repository}
kv=2.2.21
k=$m2/org/jetbrains/kotlin
kcp=$k/kotlin-compiler-embeddable/$kv/kotlin-compiler-embeddable-$kv.jar:$k/kotlin-stdlib/$kv/kotlin-stdlib-$kv.jar
kcp=$kcp:$k/kotlin-script-runtime/$kv/kotlin-script-runtime-$kv.jar:$k/kotlin-daemon-embeddable/$kv/kotlin-daemon-embeddable-$kv.jar
kcp=$kcp:$(ls $m2/org/jetbrains/annotations/*/annotations-*.jar | head -1):$(ls $k/kotlin-reflect/*/kotlin-reflect-*.jar | head -1):$(ls $m2/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/kotlinx-coroutines-core-jvm-*.jar | head -1)
cpfile=android-libs/target/libs.cp
[ -f "$cpfile" ] || mvn -B -q -pl android-libs dependency:build-classpath -Dmdep.outputFile=target/libs.cp >/dev/null
cp=$(tr ':' '\n' < "$cpfile" | grep '\.jar$' | paste -sd:)
cp=$cp:android-libs/target/classes:stubs/target/classes:$m2/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar
[ -n "${EXTRA_CP:-}" ] && cp=$EXTRA_CP:$cp
mkdir -p "$out"
java -Xmx${KC_XMX:-3g} -Xss8m -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -Xplugin=$k/kotlin-compose-compiler-plugin-embeddable/$kv/kotlin-compose-compiler-plugin-embeddable-$kv.jar \
  -Xplugin=$k/kotlin-serialization-compiler-plugin-embeddable/$kv/kotlin-serialization-compiler-plugin-embeddable-$kv.jar \
  -Xplugin=$k/kotlin-parcelize-compiler/$kv/kotlin-parcelize-compiler-$kv.jar \
  -Xnullability-annotations=@android.annotation:ignore -Xskip-prerelease-check -nowarn -opt-in=kotlin.RequiresOptIn \
  -opt-in=com.github.michaelbull.result.annotation.UnsafeResultValueAccess -opt-in=com.github.michaelbull.result.annotation.UnsafeResultErrorAccess \
  -jvm-target 17 -no-stdlib -no-reflect -cp "$cp" -d "$out" "$@" 2>&1
