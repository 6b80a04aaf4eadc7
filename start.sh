#!/usr/bin/env bash
# The start: builds the app, then runs the panel stand-in and the app's launcher activity under
# Robolectric (host.Start), reading remote keys from standard input.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/classpath.txt < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false -Djava.io.tmpdir=target/tmp \
    -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" host.Start
