#!/usr/bin/env bash
# Starts or stops the stub backend (stubs/server/StubServer.java, a stand-in for the shop's PHP server)
# on https://127.0.0.1:443.
#   bash stubs/server.sh start   # (re)makes the key pair, trust store and hosts file, starts the server
#   bash stubs/server.sh stop
# State lives in /tmp/elnelor-stub: stub.p12 (self-signed key pair, made here, never committed),
# truststore.jks (password changeit, holds its certificate), hosts (every *.example host of the app
# mapped to 127.0.0.1, for -Djdk.net.hosts.file), server.pid, server.log.
# The app's JVM is pointed at it with:
#   -Djdk.net.hosts.file=/tmp/elnelor-stub/hosts -Djavax.net.ssl.trustStore=/tmp/elnelor-stub/truststore.jks
#   -Djavax.net.ssl.trustStorePassword=changeit
set -euo pipefail

STATE=/tmp/elnelor-stub
HERE=$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)
ROOT=$(dirname "$HERE")
PASS=changeit
PIDFILE=$STATE/server.pid

stop() {
    if [ -f "$PIDFILE" ]; then
        local pid
        pid=$(cat "$PIDFILE")
        if kill -0 "$pid" 2>/dev/null; then
            kill "$pid"
            for _ in $(seq 50); do kill -0 "$pid" 2>/dev/null || break; sleep 0.2; done
            kill -0 "$pid" 2>/dev/null && kill -9 "$pid"
        fi
        rm -f "$PIDFILE"
    fi
}

make_keys() {
    mkdir -p "$STATE"
    local hosts san
    hosts=$(grep -oh 'https://[a-z-]*\.example' -r "$ROOT/src/main/java" | sed 's#https://##' | sort -u)
    san="ip:127.0.0.1,dns:localhost$(printf ',dns:%s' $hosts)"
    printf '127.0.0.1 %s\n' $hosts > "$STATE/hosts"
    # A key pair made for another host list is made again.
    if [ -f "$STATE/stub.p12" ] && [ -f "$STATE/truststore.jks" ] && [ "$(cat "$STATE/san" 2>/dev/null)" = "$san" ]; then
        return
    fi
    rm -f "$STATE/stub.p12" "$STATE/truststore.jks" "$STATE/stub.crt"
    keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=elnelor-stub" \
        -ext "SAN=$san" -keystore "$STATE/stub.p12" -storetype PKCS12 -storepass "$PASS" -keypass "$PASS" >/dev/null 2>&1
    keytool -exportcert -alias stub -keystore "$STATE/stub.p12" -storepass "$PASS" -rfc -file "$STATE/stub.crt" >/dev/null 2>&1
    keytool -importcert -noprompt -alias stub -file "$STATE/stub.crt" -keystore "$STATE/truststore.jks" \
        -storetype JKS -storepass "$PASS" >/dev/null 2>&1
    echo "$san" > "$STATE/san"
}

start() {
    stop
    make_keys
    nohup java "$HERE/server/StubServer.java" "$STATE/stub.p12" "$PASS" "$HERE/server/data" \
        > "$STATE/server.log" 2>&1 < /dev/null &
    echo $! > "$PIDFILE"
    for _ in $(seq 300); do
        if ! kill -0 "$(cat "$PIDFILE")" 2>/dev/null; then
            echo "stub server failed to start:" >&2
            cat "$STATE/server.log" >&2
            rm -f "$PIDFILE"
            exit 1
        fi
        if (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null; then
            echo "stub server running (pid $(cat "$PIDFILE")), log $STATE/server.log"
            return
        fi
        sleep 0.2
    done
    echo "stub server did not answer on 127.0.0.1:443" >&2
    stop
    exit 1
}

case "${1:-}" in
    start) start ;;
    stop) stop ;;
    *) echo "usage: $0 start|stop" >&2; exit 2 ;;
esac
