#!/usr/bin/env bash
# Starts the program: the stub server, then the launcher activity AC_WelcomeActivity under Robolectric
# (the host), which hands on to the login screen; ProgramHost prints what each screen shows.
set -uo pipefail
cd "$(dirname "$0")/.."
bash stubs/server.sh start || exit 1
mvn -q -B test -Dtest=ProgramHost -Dsurefire.failIfNoSpecifiedTests=false "$@"
rc=$?
bash stubs/server.sh stop
exit $rc
