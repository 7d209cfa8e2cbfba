#!/usr/bin/env bash
# Starts the app in Robolectric (its host here) with the backend stand-in, and reads commands on
# standard input (see src/test/java/com/mivonex/android/AppRunner.kt).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test.classpath </dev/null >&2
exec java --add-opens=java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/test.classpath)" com.mivonex.android.AppRunner
