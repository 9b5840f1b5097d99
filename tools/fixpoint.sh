#!/usr/bin/env bash
# Developer tool: finds which files of src/main/java compile now. Starting from build-excludes.txt
# (or from nothing with --all), it compiles, adds every file that has an error to build-excludes.txt,
# and repeats until the build compiles. Run from the project's root; offline once dependencies are in.
set -u
cd "$(dirname "$0")/.."
[[ ${1:-} == --all ]] && : > build-excludes.txt
for i in $(seq 1 60); do
  log=target/fixpoint-$i.log
  mkdir -p target
  mvn -B -o -q compile -DskipTests > "$log" 2>&1 && { echo "compiles after $i rounds"; exit 0; }
  errs=$(grep -oE 'target/app-src/[^: ]+\.(kt|java)' "$log" | sed 's#^target/app-src/##' | sort -u)
  [[ -z $errs ]] && { echo "failed outside src/main/java: see $log"; exit 1; }
  echo "round $i: $(echo "$errs" | wc -l) more out"
  { cat build-excludes.txt; echo "$errs"; } | sort -u -o build-excludes.txt
done
