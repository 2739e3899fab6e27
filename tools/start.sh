#!/usr/bin/env bash
# Starts the app under Robolectric, its host: the Wikimedia stand-in on port 8089 with the app pointed at it,
# MomentsApp from the manifest, MainActivity launched; prints what the first screen shows (its semantics tree).
set -euo pipefail
cd "$(dirname "$0")/.."
java stubs/wikimedia/WikimediaStub.java 8089 &
stub=$!
trap 'kill $stub' EXIT
mvn -B test -Dtest='AppStartTest#launchShowsHomeAndSettingsOpens' -Deventide.wikimedia.url=http://localhost:8089/feed/v1/wikipedia/
