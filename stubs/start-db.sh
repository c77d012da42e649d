#!/usr/bin/env bash
# Stand-in for the Oracle (or DB2) database that the generator reads: a PostgreSQL server on
# localhost:5432 holding database autocreat (stubs/sample.sql) and autocreat2 (stubs/second.sql),
# both owned by user autocreat, password autocreat. Installs postgresql when it is missing;
# safe to run again.
set -e
here=$(cd "$(dirname "$0")" && pwd)
port=5432
data=/var/tmp/autocreat-pg
if ! ls /usr/lib/postgresql/*/bin/initdb >/dev/null 2>&1; then
	apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
	service postgresql stop >/dev/null 2>&1 || true  # the cluster the package starts; this script runs its own
fi
bin=$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -1)
if [ "$(id -u)" = 0 ]; then run() { runuser -u postgres -- "$@"; }; else run() { "$@"; }; fi
if ! "$bin/pg_isready" -q -h localhost -p $port; then
	if [ ! -f $data/PG_VERSION ]; then
		mkdir -p $data
		[ "$(id -u)" = 0 ] && chown postgres $data
		run "$bin/initdb" -D $data -A trust -U postgres >/dev/null
	fi
	run "$bin/pg_ctl" -D $data -l $data/log -w -o "-p $port -k /tmp -c listen_addresses=localhost" start
fi
sql() { "$bin/psql" -h localhost -p $port -U postgres -d postgres -v ON_ERROR_STOP=1 -qtAc "$1"; }
[ "$(sql "select 1 from pg_roles where rolname = 'autocreat'")" = 1 ] || sql "create role autocreat login password 'autocreat'"
for db in autocreat autocreat2; do
	[ "$(sql "select 1 from pg_database where datname = '$db'")" = 1 ] || sql "create database $db owner autocreat"
done
export PGPASSWORD=autocreat PGOPTIONS="-c client_min_messages=warning"
"$bin/psql" -h localhost -p $port -U autocreat -d autocreat -v ON_ERROR_STOP=1 -q -f "$here/sample.sql"
"$bin/psql" -h localhost -p $port -U autocreat -d autocreat2 -v ON_ERROR_STOP=1 -q -f "$here/second.sql"
echo "stand-in database ready on localhost:$port (autocreat, autocreat2)"
