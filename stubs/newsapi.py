#!/usr/bin/env python3
"""Stand-in for the app's news API server (api.php?c=news&a=...), which can't be had here.

Serves the six calls that the app makes from newsapi.json, paged and filtered by the query, and a
solid-colour PNG for every /img/<name>.png. The app reaches it as an HTTP proxy (JVM properties
http.proxyHost=127.0.0.1, http.proxyPort=<port>), so it reads absolute-form request lines.
Usage: python3 stubs/newsapi.py <port>
"""
import hashlib, json, os, struct, sys, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'newsapi.json'), encoding='utf-8'))
IMG = 'http://app.newsportal.example:8000/img/%s.png'


def png(name):
    rgb = hashlib.md5(name.encode()).digest()[:3]
    raw = (b'\0' + rgb * 64) * 48
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', 64, 48, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


def page(items, q):
    size, number = int(q.get('pagesize', '10')), int(q.get('page', '1'))
    return items[(number - 1) * size:number * size]


def find(items, q):
    found = [i for i in items if str(i['newsid']) == q.get('newsid')]
    if not found:
        raise KeyError(q.get('newsid'))
    return found[0]


def answer(q):
    a = q.get('a')
    if a == 'cate':
        return {'cate': DATA['cate']}
    if a == 'slider':
        return {'slider': [{'img': IMG % ('slide%s-%d' % (q.get('channel'), i))} for i in range(1, 4)]}
    if a == 'newslist':
        news = [n for n in DATA['news'] if str(n['channel']) == q.get('channel')]
        return {'list': [{'newsid': n['newsid'], 'title': n['title'], 'describe': n['describe'],
                          'icon': IMG % n['icon'] if n['icon'] else ''} for n in page(news, q)]}
    if a == 'viewnews':
        n = find(DATA['news'], q)
        return {'news': {'title': n['title'], 'author': '记者&nbsp张明&nbsp2026-12-01',
                         'content': '<p>%s</p><p>%s</p>' % (n['title'], n['describe'])}}
    if a == 'piclist':
        return {'list': [dict(p, newsImg=IMG % ('pic%d-1' % p['newsid'])) for p in page(DATA['pics'], q)]}
    if a == 'picdetail':
        p = find(DATA['pics'], q)
        return {'content': '<p>%s</p>' % p['imgTit'],
                'detail': [{'newsImg': IMG % ('pic%d-%d' % (p['newsid'], i))} for i in range(1, 4)]}
    raise KeyError(a)


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        try:
            if url.path.startswith('/img/') and url.path.endswith('.png'):
                body, kind = png(url.path[5:-4]), 'image/png'
            elif url.path == '/api.php':
                q = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
                body = json.dumps({'data': answer(q)}, ensure_ascii=False).encode('utf-8')
                kind = 'application/json; charset=utf-8'
            else:
                raise KeyError(url.path)
        except (KeyError, ValueError):
            self.send_error(404)
            return
        self.send_response(200)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.send_header('Connection', 'close')
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1])), Handler).serve_forever()
