#!/usr/bin/env bash
# Builds the app and runs its tests against the stub server, which it starts first and stops after.
set -uo pipefail
cd "$(dirname "$0")/.."
bash stubs/server.sh start || exit 1
mvn -B test "$@"
rc=$?
bash stubs/server.sh stop
exit $rc
