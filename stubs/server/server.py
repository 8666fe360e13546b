#!/usr/bin/env python3
"""Stand-in for the app's server: answers GET /api/NAME on 127.0.0.1 (port 8080, or the first
argument), computing each reply from data.json beside it. Replies are {"code", "msg", "data"}:
code 1 with the data; 0 for an unknown token, a missing argument or an unknown call."""
import datetime
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data.json'), encoding='utf-8'))
PAGE = 10


def exam(tid):
    return next((e for e in DATA['exams'] if e['tid'] == tid), None)


def best(user, pid):
    return max((r['score'] for r in user['records'] if pid in ('', r['tid'])), default=None)


def day_intro(user, a):
    return {'day_num': str(len(set(user['practice_days']))),
            'shiti_num': str(min(DATA['daily_count'], len(DATA['questions'])))}


def grade_list(user, a):
    start = (int(a['page']) - 1) * PAGE
    records = sorted(user['records'], key=lambda r: r['time'], reverse=True)[start:start + PAGE]
    return [{'title': exam(r['tid'])['title'], 'score': str(r['score']), 'time': r['time']} for r in records]


def my_grade(user, a):
    scores = [r['score'] for r in user['records']]
    passed = sum(r['score'] >= exam(r['tid'])['exam_score'] for r in user['records'])
    return {'count_record': str(len(scores)), 'jige_record': str(passed), 'bujige_record': str(len(scores) - passed),
            'max_record': str(max(scores, default=0)),
            'average_record': str(round(sum(scores) / len(scores), 1) if scores else 0)}


def my_errors(user, a):
    today = datetime.date.today().isoformat()
    kinds = {q['id']: q['kid'] for q in DATA['questions']}
    per_kid = {}
    for e in user['errors']:
        per_kid[kinds[e['qid']]] = per_kid.get(kinds[e['qid']], 0) + 1
    return {'errors_count': str(len(user['errors'])),
            'errors_today': str(sum(e['date'] == today for e in user['errors'])),
            'errors_kemu': [{'kid': c['kid'], 'kemu': c['name'], 'count': str(per_kid[c['kid']])}
                            for c in DATA['categories'] if c['kid'] in per_kid]}


def my_rank(user, a):
    ranked = sorted((u for u in DATA['users'].values() if best(u, a['pid']) is not None),
                    key=lambda u: best(u, a['pid']), reverse=True)
    return {'my_rank': str(ranked.index(user) + 1 if user in ranked else 0),
            'rank_list': [{'username': u['username'], 'avatar': u['avatar'], 'score': str(best(u, a['pid']))}
                          for u in ranked]}


def test_intro(user, a):
    e = exam(a['tid'])
    return e and {'title': e['title'], 'exam_time': str(e['exam_time']), 'exam_score': str(e['exam_score'])}


def home(user, a):
    return {'banner': DATA['banners'], 'gonggao': [{'title': t} for t in DATA['notices']]}


def message_is_read(user, a):
    unread = any(m['type'] == a['type'] and user['username'] not in m['read_by'] for m in DATA['messages'])
    return '1' if unread else '0'


def case_list(user, a):
    start = (int(a['page']) - 1) * int(a['limit'])
    return DATA['cases'][start:start + int(a['limit'])]


def classify_list(user, a):
    return [{'kid': c['kid'], 'name': c['name'],
             'shiti_count': str(sum(q['kid'] == c['kid'] for q in DATA['questions']))} for c in DATA['categories']]


# name: (function, arguments it needs, whether it needs a signed-in user)
CALLS = {'day_intro': (day_intro, [], True), 'grade_list': (grade_list, ['page'], True),
         'my_grade': (my_grade, [], True), 'my_errors': (my_errors, [], True), 'my_rank': (my_rank, ['pid'], True),
         'test_intro': (test_intro, ['tid'], False), 'home': (home, [], False),
         'message_is_read': (message_is_read, ['type'], True), 'case_list': (case_list, ['limit', 'page'], False),
         'classify_list': (classify_list, [], False)}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        args = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        call = CALLS.get(url.path[len('/api/'):]) if url.path.startswith('/api/') else None
        user = DATA['users'].get(args.get('token', ''))
        if call is None:
            reply = {'code': 0, 'msg': 'unknown call'}
        elif call[2] and user is None:
            reply = {'code': 0, 'msg': 'unknown token'}
        elif any(k not in args for k in call[1]):
            reply = {'code': 0, 'msg': 'missing argument'}
        else:
            data = call[0](user, args)
            reply = {'code': 1, 'msg': '', 'data': data} if data is not None else {'code': 0, 'msg': 'not found'}
        body = json.dumps(reply, ensure_ascii=False).encode('utf-8')
        self.send_response(200)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == '__main__':
    HTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 8080), Handler).serve_forever()
