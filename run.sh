#!/usr/bin/env bash
# Builds what is needed (tests skipped), lays out the Equinox runtime and starts the MyCube RAP workbench.
# Settings (environment): MYTRAIN_HOST (127.0.0.1), MYTRAIN_PORT (18080),
# MYTRAIN_HOME (data folder: workspace, database; default ./runtime/data), MYTRAIN_NOBUILD=1 (use the last build).
set -euo pipefail
cd "$(dirname "$0")"
HOST=${MYTRAIN_HOST:-127.0.0.1}
PORT=${MYTRAIN_PORT:-18080}
HOME_DIR=$(mkdir -p "${MYTRAIN_HOME:-runtime/data}" && cd "${MYTRAIN_HOME:-runtime/data}" && pwd)
if [ "${MYTRAIN_NOBUILD:-0}" != 1 ]; then
	mvn -B -q install -DskipTests
fi
PLUGINS=$(pwd)/runtime/target/plugins
CONF=$HOME_DIR/configuration
mkdir -p "$CONF" "$HOME_DIR/workspace"
FRAMEWORK=$(ls "$PLUGINS"/org.eclipse.osgi-*.jar)
bundles=""
for jar in "$PLUGINS"/*.jar; do
	name=$(basename "$jar")
	case "$name" in
		org.eclipse.osgi-*) continue ;;
		org.apache.felix.scr-*) entry="$name@1:start" ;;
		org.eclipse.equinox.common-*) entry="$name@2:start" ;;
		*) entry="$name@start" ;;
	esac
	bundles="${bundles:+$bundles,}$entry"
done
cat > "$CONF/config.ini" <<INI
osgi.bundles.defaultStartLevel=4
osgi.noShutdown=true
eclipse.ignoreApp=true
org.osgi.service.http.port=$PORT
org.apache.felix.http.host=$HOST
osgi.bundles=$bundles
INI
echo "MyCube serves http://$HOST:$PORT/mycube"
exec java -Dosgi.instance.area=file:$HOME_DIR/workspace/ ${MYTRAIN_JAVA_OPTS:-} -jar "$FRAMEWORK" -configuration "file:$CONF/" -clean -consoleLog
