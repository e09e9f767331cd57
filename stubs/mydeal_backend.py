#!/usr/bin/env python3
"""A stand-in for the MyDeal back end, for running the SDK here.

Usage: python3 stubs/mydeal_backend.py PORT

Listens on localhost:PORT. A POST with FuncCode 063, non-empty X-Authorization, DeviceID and AppID
headers and a JSON profile with a uid gets code "200" and a deals URL on this server built from the
profile; anything else gets code "400" and an empty URL.
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import urlencode

URL_FIELDS = ("uid", "userTypeId", "campusCode", "facultyCode", "majorCode")


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        profile = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        headers_ok = self.headers.get("FuncCode") == "063" and all(
            self.headers.get(name) for name in ("X-Authorization", "DeviceID", "AppID"))
        if headers_ok and profile.get("uid"):
            query = urlencode([(field, profile.get(field) or "") for field in URL_FIELDS])
            data = {"code": "200", "myDealsUrl": "http://%s/mydeals?%s" % (self.headers.get("Host"), query)}
        else:
            data = {"code": "400", "myDealsUrl": ""}
        answer = json.dumps({"data": data}).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(answer)))
        self.end_headers()
        self.wfile.write(answer)


if __name__ == "__main__":
    HTTPServer(("localhost", int(sys.argv[1])), Handler).serve_forever()
